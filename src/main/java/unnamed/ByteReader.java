/*
 * Reads up to eight bytes from one of two input sources into a shared scratch buffer and assembles
 * them into a long, most significant byte first. The constructor's type code picks the ReadHelper
 * variant stored in helper.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagb;

import java.util.ArrayDeque;

public final class ByteReader {

    /**
     * Scratch space reused by both read methods, so byteCount must be between 0 and 8, and calls
     * on one instance must not overlap.
     */
    public final byte[] buffer = new byte[8];
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    public final Object helper;

    public int bufferLength;
    public int bufferOffset;
    public long lastValue;
    public Object cache;

    public ByteReader(int type) {
        // Only type 1 gives ReadHelper(1); every other value, including 0 and negatives, gives
        // ReadHelper(0).
        switch (type) {
            case 1:
                this.helper = new ReadHelper(1);
                break;
            default:
                this.helper = new ReadHelper(0);
                break;
        }
    }

    public long readBigEndianLong(ExtractorInput input, int byteCount) {
        input.readFully(this.buffer, 0, byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; ++i) {
            value <<= 8;
            // Masking with 0xFF stops sign extension: bytes 0x01 0xFF give 0x01FF = 511, not a
            // negative value; byteCount 0 yields 0, and eight bytes with a high first bit give a
            // negative long.
            value |= this.buffer[i] & 0xFFL;
        }
        return value;
    }

    public long readBigEndianLong(zzagb reader, int byteCount) {
        // Same big-endian assembly as the other overload, applied to the first byteCount buffer
        // bytes after reader.m.
        reader.m(this.buffer, 0, byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; ++i) {
            value <<= 8;
            value |= this.buffer[i] & 0xFFL;
        }
        return value;
    }
}
