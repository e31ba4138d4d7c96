/*
 * Passes every constructor argument unchanged to zzafm and adds a static big-endian int reader.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafj;
import com.google.android.gms.internal.ads.zzafl;
import com.google.android.gms.internal.ads.zzafm;

public final class SeekableTrackMap extends zzafm {
    public static int readBigEndianInt(byte[] bytes, int index) {
        // Combines four bytes most significant first, masking each with 255 to drop sign
        // extension; bytes 00 00 01 02 give 258. index + 3 must lie inside the array.
        return ((bytes[index] & 255) << 24) | ((bytes[index + 1] & 255) << 16) | ((bytes[index + 2] & 255) << 8) | (bytes[index + 3] & 255);
    }

    public SeekableTrackMap(zzafj timestampConverter, zzafl timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, int approxBytesPerFrame) {
        super(timestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
    }
}
