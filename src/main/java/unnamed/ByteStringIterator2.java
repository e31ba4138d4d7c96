/*
 * Steps through a ByteString from index 0 up to its size, returning the value of bytes.j for each
 * index as an element.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.Iterator;

/**
 * 这一段处理的是“像字节序列一样的数据”（ByteString），把它拆成一个个字节来遍历。
 * 可以把它想成：你有一串字节（0,1,2,...），想用 Java 的 for/while 一个个拿出来，就用这个迭代器。
 * */

public final class ByteStringIterator2 implements Iterator {

    public final ByteString bytes;
    public int index;
    public final int size;

    public ByteStringIterator2(ByteString bytes) {
        this.bytes = bytes;
        this.index = 0;
        // The size is read once here, so the iterator's end is fixed when it is created.
        this.size = bytes.size();
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public Object next() {
        int i = this.index;
        if (i < this.size) {
            this.index = i + 1;
            return this.bytes.j(i);
        }
        // Past the end the index is not advanced; the outcome comes from Errors.noSuchElement, and
        // null is returned if that call returns normally.
        Errors.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
