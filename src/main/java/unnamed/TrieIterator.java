/*
 * Walks chosen positions of a CompositeList whose elements sit in a head part followed by a tail
 * part, and casts each value through type.b.cast. The positions come packed in one int: the low 5
 * bits give the first index, and each later index i is the set bit i + 4. So 2 with bits 7 and 9
 * set yields 2, 3 and 5. remove always throws.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;

import java.util.Iterator;

public final class TrieIterator implements Iterator {
    public final zzyl type;
    public final CompositeList root;
    public int bitmap;
    public int index;

    public TrieIterator(CompositeList root, zzyl type, int offset) {
        this.root = root;
        this.type = type;
        // low 5 bits hold the first index, the remaining bits the gaps to the following ones
        int nextArrayOffset = offset & 0x1F;
        this.index = nextArrayOffset;
        // Shifting by the first index plus 5 drops the low field and any bits for indices up to
        // the first. For example, first index 2 with bits 7 and 9 set gives bitmap 0b101.
        this.bitmap = offset >>> (nextArrayOffset + 5);
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;//index is -1 once exhausted
    }

    @Override
    public final Object next() {
        int nodeSize;
        Object value;
        int arrayOffset = this.index;
        CompositeList root = this.root;
        zzzj node = root.head;
        int zSize = node.a();
        // Positions past the head continue into the tail: with a head of size 3, index 5 reads
        // tail element 2.
        if (arrayOffset >= zSize) {
          nodeSize = arrayOffset - zSize;
          value = root.tail.c(nodeSize);
        } else {
          nodeSize = arrayOffset;
          value = node.c(nodeSize);
        }
        Object val = this.type.b.cast(value);
        int bitmap = this.bitmap;
        // Each step moves to the next set bit. From index 2 with bitmap 0b101, the skip of 1 gives
        // index 3 and bitmap 0b10, then a skip of 2 gives index 5 and bitmap 0.
        if (bitmap != 0) {
          int skip = Integer.numberOfTrailingZeros(bitmap) + 1;//skip 1st '1' bit
          this.bitmap >>>= skip;
          this.index += skip;
        } else {
          // With no bits left, the value being returned is the last one, and hasNext turns false.
          this.index = -1;
        }
        return val;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
