/*
 * Abstract byte source that callers split, copy out, stream or skip by length; subclasses supply
 * the storage and sizes, while flush and close default to doing nothing and reset is unsupported
 * unless overridden.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class ByteBuf implements Closeable {
    public final void requireAvailable(int length) {
        // Throws IndexOutOfBoundsException whenever remaining() is smaller than the requested
        // length, before any bytes are touched.
        if (this.remaining() < length)
            throw new IndexOutOfBoundsException();
    }

    public boolean isSegmented() {
        return this instanceof SegmentedByteBuf;
    }

    public void flush() {

    }

    public void close() {

    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public abstract ByteBuf split(int length) throws IOException;

    public abstract void writeTo(OutputStream out, int length) throws IOException;

    public abstract void readIntoBuffer(ByteBuffer dest);

    public abstract void copyOut(byte[] dest, int offset, int length);

    public abstract int size();

    public abstract int remaining();

    public abstract void skip(int length);
}
