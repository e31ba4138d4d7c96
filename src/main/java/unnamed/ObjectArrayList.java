/*
 * A growable array-backed list over a plain Object array with an explicit size. Mutators first
 * call ensureMutable, check the index, and bump modCount. The array grows through SizeCalculator
 * when full. equals and hashCode follow the List contract, comparing element by element. q makes a
 * new list with a given capacity.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaef;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends BaseMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * A shared empty instance over the empty array, built with false for the base flag, unlike the
     * lists q returns.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // i == size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(IndexMessages.build(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
        Object[] objArr = this.elements;
        // With spare room the tail from i is shifted right by one in place, opening slot i.
        if (size < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, size - i);
        } else {
            // When full, a larger array is built and the two copies leave slot i open between the
            // head and the shifted tail.
            Object[] objArr2 = new Object[SizeCalculator.computeClampedSize(objArr.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        // modCount lets iterators from the base list detect changes made during iteration.
        modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        // Grows only when size equals capacity; Arrays.copyOf keeps the existing elements at the
        // same indexes.
        if (i == objArr.length) {
            this.elements = Arrays.copyOf(objArr, SizeCalculator.computeClampedSize(objArr.length, 3, 2, 1, 10));
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access are compared through the base class, avoiding indexed get on
        // them.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.size;
        if (i != list.size()) {
            return false;
        }
        // Other random-access lists are read by get; another ObjectArrayList is compared through
        // its backing array directly.
        if (!(obj instanceof ObjectArrayList)) {
            for (int i2 = 0; i2 < i; i2++) {
                if (!this.elements[i2].equals(list.get(i2))) {
                    return false;
                }
            }
            return true;
        }
        Object[] objArr = ((ObjectArrayList) obj).elements;
        for (int i3 = 0; i3 < i; i3++) {
            if (!this.elements[i3].equals(objArr[i3])) {
                return false;
            }
        }
        return true;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(IndexMessages.build(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.elements[i];
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode for non-null elements, so it matches equals. Example:
        // ["a"] gives 31 * 1 + 97 = 128.
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + this.elements[i3].hashCode();
        }
        return i2;
    }

    @Override
    public final zzaef q(int i) {
        // The new capacity must be at least size, or IllegalArgumentException is thrown. Example:
        // size 3 and q(5) copies into a length-5 array with size 3. Capacity 0 is only possible
        // when size is 0 and reuses EMPTY_ARRAY.
        if (i >= this.size) {
            return new ObjectArrayList(i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; in every case the size shrinks by one.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        ensureIndexInRange(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        // set counts as a modification, so it also bumps modCount.
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
