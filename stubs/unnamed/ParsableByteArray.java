/** Stand-in: ExoPlayer (media3) internals: a byte array read from front to back: data holds the bytes, position is the next byte to read and limit the end of the readable bytes. */
package unnamed;

import java.util.Arrays;

/**
 * A byte array read from front to back: data holds the bytes, position is the next byte to read
 * and limit the end of the readable bytes. Multi-byte values are big-endian.
 */
public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        this.data = new byte[0];
    }

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Reads from data[0, limit) again from the start. */
    public final void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Same as reset: the new bytes are read from the start. */
    public final void setData(byte[] data, int limit) {
        reset(data, limit);
    }

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    public final void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside [0, " + this.limit + "]");
        }
        this.position = position;
    }

    public final void skipBytes(int count) {
        setPosition(this.position + count);
    }

    public final void skip(int count) {
        skipBytes(count);
    }

    public final int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        int value = (this.data[this.position] & 0xFF) << 8 | (this.data[this.position + 1] & 0xFF);
        this.position += 2;
        return value;
    }

    public final int readInt() {
        byte[] d = this.data;
        int p = this.position;
        int value = (d[p] & 0xFF) << 24 | (d[p + 1] & 0xFF) << 16 | (d[p + 2] & 0xFF) << 8 | (d[p + 3] & 0xFF);
        this.position = p + 4;
        return value;
    }

    @Override
    public final String toString() {
        return "ParsableByteArray{position=" + this.position + ", limit=" + this.limit + ", data=" + Arrays.toString(Arrays.copyOf(this.data, Math.min(this.limit, 16))) + "}";
    }
}
