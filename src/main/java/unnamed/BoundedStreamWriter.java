/*
 * Passes byte ranges straight to a ByteSink while counting them: each writeBytes adds its length
 * to written and takes it from remaining, which starts at numBytesAllowed.
 */
package unnamed;

public final class BoundedStreamWriter {
    public final ByteSink output;
    public int written;
    public int remaining;

    public BoundedStreamWriter(ByteSink output, int numBytesAllowed) {
        this.output = output;
        this.remaining = numBytesAllowed;
    }

    public final void writeBytes(byte[] buffer, int position, int length) {
        output.write(buffer, position, length);
        this.remaining -= length;
        this.written += length;
    }
}
