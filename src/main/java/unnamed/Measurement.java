/*
 * Immutable holder of an index, a float ratio and a count.
 */
package unnamed;

public final class Measurement {

  public final float ratio;
  public final int index;
  public final int count;

  public Measurement(int index, float ratio,
      int count) {
    this.ratio = ratio;
    this.index = index;
    this.count = count;
  }

}
