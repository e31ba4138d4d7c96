/*
 * Bidirectional iterator over a zzah that fixes the size when it is constructed and moves a cursor
 * between elements; next reads at the cursor then advances, while previous steps back then reads,
 * so alternating the two returns the same element.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.common.zzal;
import com.google.android.gms.internal.common.zzr;

/**
 * Implementation of {@link ListIterator} backed by a {@link List} and indexed
 * accesses.
 */
public final class IndexedListIterator extends zzal {
  /**
   * Captured once, so hasNext ignores later growth or shrinkage of the list.
   */
  public final int size;
  public int index;
  public final zzah list;

  public IndexedListIterator(zzah list, int i) {
    int size = list.size();
    // Accepts a start index from 0 to size inclusive; starting at size places the cursor after the
    // last element.
    if (i >= 0) {
      if (i <= size) {
        this.size = size;
        this.index = i;
        this.list = list;
        return;
      }
    }
    Errors.indexOutOfBounds(zzr.c(i, size, "index"));
    throw null;
  }

  public final Object elementAt(int i) {
    return this.list.get(i);
  }

  public final boolean hasNext() {
    return this.index < this.size;
  }

  public final boolean hasPrevious() {
    return this.index > 0;
  }

  public final Object next() {
    if (hasNext()) {
      int i = this.index;
      this.index = i + 1;
      return elementAt(i);
    }
    Errors.noSuchElement();
    return null;
  }

  public final int nextIndex() {
    return this.index;
  }

  public final Object previous() {
    if (hasPrevious()) {
      int i = this.index - 1;
      this.index = i;
      return elementAt(i);
    }
    Errors.noSuchElement();
    return null;
  }

  public final int previousIndex() {
    return this.index - 1;
  }
}
