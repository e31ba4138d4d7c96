/*
 * List iterator over positions 0 to size − 1, whose elements come from the subclass's elementAt.
 * index is a cursor between elements: next reads at index and then advances, while previous steps
 * back and then reads. No bounds check is made beyond hasNext and hasPrevious.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtr;
import com.google.android.gms.internal.ads.zzgzi;

public abstract class IndexedListIterator2 extends zzgzi {
    public final int size;
    public int index;

    /**
     * The arguments are size, then start index; both are passed to zzgtr.j before being stored.
     */
    public IndexedListIterator2(int i, int i2) {
        zzgtr.j(i2, i);
        this.size = i;
        this.index = i2;
    }

    public abstract Object elementAt(int i);

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        Errors.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Example: with size 3 and index 3, previous returns elementAt(2) and leaves index at
            // 2, so nextIndex is 2 and previousIndex is 1.
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        Errors.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }
}
