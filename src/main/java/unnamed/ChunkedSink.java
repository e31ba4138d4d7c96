/*
 * Writes an HTTP/1.1 body in chunked transfer encoding onto the codec's BufferedSink. Each write
 * sends the byte count in hex, CRLF, the bytes, then CRLF. close writes the zero-length final
 * chunk, detaches the timeout and sets the codec's state to 3.
 */
package unnamed;

public final class ChunkedSink implements StreamSource2 {

    public boolean closed;
    public final Http1Codec sink;
    public final ForwardingTimeout timeout;

    @Override
    public final void write(ByteSink source, long byteCount) {
        if (closed) {
            FlexibleAdapter.throwIllegalState("closed");
            return;
        }
        // A zero-length write is skipped, because a 0-size chunk would end the body early.
        if (byteCount == 0L) return;

        BufferedSink byteCountSink = this.sink.output;

        // For example, 255 bytes are framed as ff\r\n, then the data, then \r\n.
        byteCountSink.writeHexadecimalUnsignedLong(byteCount);
        byteCountSink.writeUtf8("\r\n");
        byteCountSink.write(source, byteCount);

        byteCountSink.writeUtf8("\r\n");
    }

    @Override
    public final synchronized void close() {
        if (closed) return;
        closed = true;

        sink.output.writeUtf8("0\r\n\r\n");

        // Timeout.NONE is swapped in before the original is cleared, so later calls through this
        // wrapper no longer touch the underlying sink's timeout.
        Timeout originalDelegate = timeout.delegate;
        timeout.delegate = Timeout.NONE;
        originalDelegate.clearDeadline();
        originalDelegate.clearTimeout();
        sink.state = 3;
    }

    @Override
    public final synchronized void flush() {
        // Flushing after close does nothing.
        if (closed) return;
        sink.output.flush();
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    public ChunkedSink(Http1Codec sink) {
        this.sink = sink;
        this.timeout = new ForwardingTimeout(sink.output.timeout());
    }
}
