/*
 * Request body backed by a slice of a byte array: it reports a fixed content type and length, and
 * writeTo copies length bytes starting at offset into a buffered sink, then calls emitBuffered.
 */
package unnamed;

public final class ByteArrayRequestBody extends RequestPayload {
    public final MimeType contentType;
    public final int length;
    public final byte[] content;
    public final int offset;

    /**
     * The parameter order puts length before offset.
     */
    public ByteArrayRequestBody(MimeType contentType, byte[] content, int length, int offset) {
        this.contentType = contentType;
        this.length = length;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MimeType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        // The cast requires a BufferedByteSink, so any other sink type throws ClassCastException;
        // a closed sink goes to Checks.illegalState("closed") instead of being written.
        BufferedByteSink bufferedSink = (BufferedByteSink) sink;
        if (!bufferedSink.closed) {
            bufferedSink.buffer.write(this.content, this.offset, this.length);
            bufferedSink.emitBuffered();
            return;
        }
        Checks.illegalState("closed");
    }
}
