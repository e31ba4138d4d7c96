/*
 * Wraps a sink, counts the bytes written through it, and checks the count against a declared
 * content length, where -1 means the length is unknown. Writing past the length, or closing before
 * reaching it, throws ProtocolException. Any IOException from the delegate, as well as a normal
 * close, goes through bodyComplete, which calls finishBody on the exchange at most once.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ProtocolCheckingSink extends FilterStream {
    public final long contentLength;
    public final ErrorEventTask exchange;
    public long bytesWritten;
    public boolean closed;
    public boolean hasErrored;

    public ProtocolCheckingSink(ErrorEventTask exchange, StreamSource2 delegate, long contentLength) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
    }

    /**
     * After the first call, later calls return the exception unchanged, so finishBody runs at most
     * once however many failures follow.
     */
    public final IOException bodyComplete(IOException ioe) {
        if (this.hasErrored) {
            return ioe;
        }
        this.hasErrored = true;
        // Whatever finishBody returns is what the callers throw.
        return this.exchange.finishBody(false, true, ioe);
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // The flag is set before the length check, so a second close returns at once even if the
        // first one threw.
        this.closed = true;
        long expectedContentLength = this.contentLength;
        if (expectedContentLength != -1) {
            long j = this.bytesWritten;
            if (j != expectedContentLength) {
                throw new ProtocolException("unexpected end of stream");
            }
        }
        try {
            super.close();
            bodyComplete(null);
        } catch (IOException ioe) {
            throw bodyComplete(ioe);
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            super.flush();
        } catch (IOException ioe) {
            throw bodyComplete(ioe);
        }
    }

    @Override
    public final void write(ByteSink source, long byteCount) throws IOException {
        if (this.closed) {
            FlexibleAdapter.throwIllegalState("closed");
            return;
        }
        long expectedContentLength = this.contentLength;
        // The check runs before the delegate is touched. For example, with a length of 100 and 80
        // bytes already written, writing 30 more fails because 110 > 100.
        if (expectedContentLength != -1 && this.bytesWritten + byteCount > expectedContentLength) {
            StringBuilder sb = StringUtil.formatLimit(expectedContentLength, "expected ", " bytes but received ");
            sb.append(this.bytesWritten + byteCount);
            throw new ProtocolException(sb.toString());
        }
        try {
            this.delegate.write(source, byteCount);
            // The count grows only after the delegate write succeeds, so a failed write is not
            // counted.
            this.bytesWritten += byteCount;
        } catch (IOException ioe) {
            throw bodyComplete(ioe);
        }
    }
}
