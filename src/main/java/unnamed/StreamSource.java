/*
 * Reads one HTTP/2 stream's incoming data, blocking until bytes, end of stream or an error arrive.
 * read and close both lock on the Http2Stream, which guards the receive buffer and closed flag;
 * read waits on that monitor until it is notified. After taking bytes, read credits the stream's
 * and then the connection's flow-control windows. close credits any bytes it throws away.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

public final class StreamSource implements Source {

    /**
     * Holds bytes received but not yet read; the code here touches it only while holding the
     * stream lock.
     */
    public final ByteSink receiveBuffer;
    public boolean closed;
    public boolean finished;
    public final long maxByteCount;
    public final Http2Stream stream;
    public final ByteSink sourceBuffer;

    /**
     * @param sink      the buffer the read bytes are appended to
     * @param byteCount the maximum number of bytes to read
     * @return the number of bytes read, or -1 if the source is exhausted
     */
    @Override
    public final long read(ByteSink sink, long byteCount) {
        try {
            // A negative count is rejected; a count of 0 still waits when the buffer is empty.
            if (byteCount < 0L) {
                FlexibleAdapter.throwIllegalArgument(BundleUtils.appendLongValue("byteCount < 0: ", byteCount));
                return 0L;
            }
            while (true) {
                IOException error;
                long bytesRead;
                synchronized (stream) {
                    // The read timeout covers the wait below. exitAndThrowIfTimedOut in the
                    // finally block runs on every path, including the continue after a wait.
                    stream.readTimeout.enter();
                    try {
                        // The pending error is captured first, so buffered bytes are still
                        // delivered after a reset; the error is thrown only once the buffer is
                        // empty.
                        ErrorCode errorCode = stream.errorCode;
                        if (errorCode != null) {
                            error = stream.errorException;
                            if (error == null) {
                                error = new StreamResetException(errorCode);
                            }
                        } else {
                            error = null;
                        }

                        if (closed) throw new IOException("stream closed");

                        long bufferedBytes = receiveBuffer.size;
                        if (bufferedBytes > 0L) {
                            // Reads at most what is buffered: byteCount 8192 with 3000 buffered
                            // returns 3000 without waiting for more.
                            bytesRead = receiveBuffer.read(sink, Math.min(byteCount, bufferedBytes));
                            long unacknowledgedBytes = (stream.unacknowledgedBytesRead += bytesRead);
                            // Send a window update once half of the window has been consumed
                            if (error == null
                                    && unacknowledgedBytes >= stream.connection.settings.initialWindowSize() / 2) {
                                stream.connection.writeWindowUpdateLater(stream.id, stream.unacknowledgedBytesRead);
                                stream.unacknowledgedBytesRead = 0L;
                            }
                        } else if (finished || error != null) {
                            bytesRead = -1L;
                        } else {
                            try {
                                // Releases the stream lock while waiting; the loop rechecks every
                                // condition when woken, which also covers spurious wakeups.
                                stream.wait();
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag before converting to
                                // InterruptedIOException, so callers can still see the interrupt.
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException();
                            }
                            continue;
                        }
                    } finally {
                        stream.readTimeout.exitAndThrowIfTimedOut();
                    }
                }

                if (bytesRead != -1L) {
                    // Connection-level flow control is updated outside the stream lock.
                    stream.connection.updateConnectionFlowControl(bytesRead);
                    return bytesRead;
                }
                // If the data has ended and an error is pending, the error is thrown; a clean
                // finish returns -1.
                if (error != null) throw error;

                return -1L;
            }
        } catch (Throwable thrown) {
            // Anything thrown, including a checked IOException, is rethrown unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        long bytesDiscarded;
        synchronized (stream) {
            // closed is set and the buffer cleared under the lock, then notifyAll wakes a blocked
            // read so it sees closed and throws.
            closed = true;
            var receiveBuffer = StreamSource.this.receiveBuffer;
            bytesDiscarded = receiveBuffer.size;
            receiveBuffer.clear();
            stream.notifyAll();
        }
        // Discarded bytes are credited back to the connection window, so they do not stay counted
        // against it.
        if (bytesDiscarded > 0L) {
            stream.connection.updateConnectionFlowControl(bytesDiscarded);
        }
        stream.cleanUp();
    }

    @Override
    public final Timeout timeout() {
        return stream.readTimeout;
    }

    public StreamSource(Http2Stream stream, long maxByteCount) {
        this.stream = stream;
        this.sourceBuffer = new ByteSink();
        this.receiveBuffer = new ByteSink();
        this.maxByteCount = maxByteCount;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
