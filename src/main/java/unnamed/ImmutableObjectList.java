/*
 * A random-access list stored in a plain Object array, where only the first size slots hold
 * elements. Every method that changes the list calls ensureMutable first, which checks the flag
 * passed to GuardedList. get, set and remove check the index through f. When the array is full,
 * capacity grows to one and a half times the size plus one. Each change also increments modCount.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableObjectList extends GuardedList implements RandomAccess {

    public static final ImmutableObjectList EMPTY;

    static {
        // Shared empty instance, constructed with the mutable flag false.
        EMPTY = new ImmutableObjectList(new Object[0], 0, false);
    }

    public Object[] elements;

    /**
     * Number of slots in use; slots from size up to elements.length are spare capacity.
     */
    public int size;

    public ImmutableObjectList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        if (i >= 0 && i <= this.size) {
            Object[] objArr = this.elements;
            if (size < objArr.length) {
                // Spare room exists, so the tail moves one slot right in place to open index i.
                // Inserting at i == size moves nothing.
                System.arraycopy(objArr, i, objArr, i + 1, this.size - i);
            } else {
                // Full array: the elements are copied into a larger one, leaving a hole at i. For
                // example, size 4 grows to 7 and size 0 grows to 1.
                Object[] objArr2 = new Object[((size * 3) / 2) + 1];
                System.arraycopy(objArr, 0, objArr2, 0, i);
                System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
                this.elements = objArr2;
            }
            this.elements[i] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        StringBuilder innerBuilder = TextHelper.newBuilderAppend("Index:", i, ", Size:");
        Errors.throwIndexOutOfBounds(this.size, innerBuilder);
    }

    /**
     * Accepts only 0 to size-1. Any other index goes to Errors.throwIndexOutOfBounds with an
     * "Index:i, Size:n" message.
     */
    public final void f(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder sb2 = TextHelper.newBuilderAppend("Index:", i, ", Size:");
            Errors.throwIndexOutOfBounds(this.size, sb2);
        }
    }

    @Override
    public final Object get(int i) {
        f(i);
        return this.elements[i];
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // The new capacity must hold every current element; anything smaller goes to
        // Failures.fail. The copy is created mutable.
        if (i >= this.size) {
            return new ImmutableObjectList(Arrays.copyOf(this.elements, i), this.size, true);
        }
        Failures.fail();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        f(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int size = this.size;
        if (i < size - 1) {
            // Closes the gap by moving the tail left one slot; removing the last element needs no
            // move.
            System.arraycopy(objArr, i + 1, objArr, i, (size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        f(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // Same growth rule as insertion: size 10 grows to 16 before the append.
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        this.elements[this.size++] = obj;
        this.modCount++;
        return true;
    }
}
