/*
 * Serves an in-memory byte array to BASS as a readable, seekable file through its user file
 * callbacks. BASS asks for the length, then reads repeatedly, and may seek. Each read copies from
 * the shared cursor and advances it, and a seek moves that cursor. Close releases nothing, and the
 * logging under tag st0 happens only when DebugFlags.enabled is set.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import java.nio.ByteBuffer;

public final class ByteArrayFileProcs implements BASS.BASS_FILEPROCS {
    public final byte[] data;
    /**
     * Read cursor into data. It starts at 0 and is moved by reads and seeks.
     */
    public int position;

    public ByteArrayFileProcs(byte[] data) {
        this.data = data;
    }

    @Override // com.un4seen.bass.BASS.BASS_FILEPROCS
    public final void FILECLOSEPROC(Object obj) {
        if (DebugFlags.enabled) {
            Log.d("st0", "Closing");
        }
    }

    @Override // com.un4seen.bass.BASS.BASS_FILEPROCS
    public final long FILELENPROC(Object obj) {
        long length = this.data.length;
        if (DebugFlags.enabled) {
            Log.v("st0", "Returning size " + length);
        }
        return length;
    }

    @Override // com.un4seen.bass.BASS.BASS_FILEPROCS
    public final int FILEREADPROC(ByteBuffer byteBuffer, int i, Object obj) {
        try {
            if (DebugFlags.enabled) {
                Log.v("st0", "Read request of " + i + " bytes");
            }
            byte[] bytes = this.data;
            int length = bytes.length;
            int current = this.position;
            // Clamps the request so a read never passes the end. With 100 bytes at position 90, a
            // request for 32 copies 10 and returns 10; at the end it returns 0.
            int remaining = length - current;
            if (i > remaining) {
                i = remaining;
            }
            byteBuffer.put(bytes, current, i);
            this.position += i;
            if (DebugFlags.enabled) {
                Log.v("st0", "Read " + i + " bytes");
            }
            return i;
        } catch (Exception e) {
            if (DebugFlags.enabled) {
                Log.w("st0", "Unable to read", e);
            }
            // -1 reports a failed read, for example when put throws because byteBuffer has less
            // room than i.
            return -1;
        }
    }

    @Override // com.un4seen.bass.BASS.BASS_FILEPROCS
    public final boolean FILESEEKPROC(long offset, Object obj) {
        if (DebugFlags.enabled) {
            Log.v("st0", "Setting position to " + offset);
        }
        // An offset equal to the length is accepted and puts the cursor at the end; larger offsets
        // are refused.
        if (offset > this.data.length) {
            return false;
        }
        this.position = (int) offset;
        return true;
    }
}
