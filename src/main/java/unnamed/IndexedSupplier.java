/*
 * Adapts one static accessor of km into a zero-argument Supplier3. The index passed to the
 * constructor selects which accessor invoke calls, always with the captured target. The index is
 * fixed per instance, so one instance always calls the same accessor.
 */
package unnamed;

/**
 * Zero-argument function that calls one of the static accessors of
 * {@code km} on the captured instance, chosen by index.
 *
 */
public final class IndexedSupplier implements Supplier3 {
  public final int index;
  public final com.inmobi.media.km target;

  public IndexedSupplier(com.inmobi.media.km target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 to 13 each map to one named accessor.
    switch (index) {
      case 0:  return com.inmobi.media.km.e(target);
      case 1:  return com.inmobi.media.km.b(target);
      case 2:  return com.inmobi.media.km.j(target);
      case 3:  return com.inmobi.media.km.n(target);
      case 4:  return com.inmobi.media.km.c(target);
      case 5:  return com.inmobi.media.km.k(target);
      case 6:  return com.inmobi.media.km.o(target);
      case 7:  return com.inmobi.media.km.l(target);
      case 8:  return com.inmobi.media.km.m(target);
      case 9:  return com.inmobi.media.km.i(target);
      case 10: return com.inmobi.media.km.a(target);
      case 11: return com.inmobi.media.km.f(target);
      case 12: return com.inmobi.media.km.d(target);
      case 13: return com.inmobi.media.km.g(target);
      // Index 14 and every out-of-range value, including negatives, end up here.
      default: return com.inmobi.media.km.h(target);
    }
  }
}
