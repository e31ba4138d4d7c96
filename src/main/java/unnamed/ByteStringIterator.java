/*
 * Walks a protobuf ByteString one byte at a time. A mutable position runs from 0 up to the size
 * captured at construction. nextByte reads at that position and advances it, and hasNext compares
 * it against the fixed limit.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteStringIterator extends ByteCursor {

    public final ByteString data;
    public int position;
    public final int limit;

    public ByteStringIterator(ByteString byteString) {
        super(0);
        this.data = byteString;
        this.position = 0;
        this.limit = byteString.size();
    }

    @Override
    public final byte nextByte() {
        int current = this.position;
        if (current < this.limit) {
            this.position = current + 1;
            return this.data.r(current);
        }
        ErrorHelper.noSuchElement();
        return 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}
