/*
 * Adapts three kinds of byte destination to OutputStream, chosen by the kind code: 0 forwards to a
 * ByteSink, 1 to a ByteWriter, and 2 (set by the FileOutputStream constructor) to a
 * FileOutputStream. Each write overload switches on kind and casts target to the matching type, so
 * target must match kind or a ClassCastException follows. Flush passes through for kind 2, is
 * ignored for kind 0, and falls back to the OutputStream default otherwise. Close never reaches
 * the target.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DelegatingOutputStream extends OutputStream {
    /**
     * Any value other than 0 or 1 behaves as kind 2 in the single-byte and ranged writes.
     */
    public final int kind;
    public final Object target;

    public DelegatingOutputStream(FileOutputStream fileOutputStream) {
        this.kind = 2;
        this.target = fileOutputStream;
    }

    private final void resetState() {
    }

    private final void closeQuietly() {
    }

    private final void onDetach() {
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Kinds 0 and 2 leave the wrapped target open.
        switch (this.kind) {
            case 0:
            case 2:
                return;
            default:
                super.close();
                return;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        int mode = this.kind;
        Object delegate = this.target;
        switch (mode) {
            case 0:
                return;
            case 2:
                ((FileOutputStream) delegate).flush();
                return;
            default:
                super.flush();
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 describes itself through its target: the sink's text followed by
                // .outputStream().
                return (ByteSink) this.target + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        int mode = this.kind;
        Object delegate = this.target;
        switch (mode) {
            case 0:
                // getClass makes a null buffer fail with NullPointerException before delegating.
                buffer.getClass();
                ((ByteSink) delegate).write(buffer, offset, length);
                return;
            case 1:
                ((ByteWriter) delegate).writeBytes(buffer, offset, length);
                return;
            default:
                buffer.getClass();
                ((FileOutputStream) delegate).write(buffer, offset, length);
                return;
        }
    }

    public DelegatingOutputStream(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        switch (this.kind) {
            case 2:
                buffer.getClass();
                ((FileOutputStream) this.target).write(buffer);
                return;
            default:
                // For kinds 0 and 1, the inherited write passes the whole array to the ranged
                // overload above.
                super.write(buffer);
                return;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        int mode = this.kind;
        Object delegate = this.target;
        switch (mode) {
            case 0:
                ((ByteSink) delegate).writeByte(value);
                return;
            case 1:
                // Kind 1 has no single-byte call, so the byte is wrapped in a one-element array
                // and sent through the ranged write.
                write(new byte[]{(byte) value}, 0, 1);
                return;
            default:
                ((FileOutputStream) delegate).write(value);
                return;
        }
    }
}
