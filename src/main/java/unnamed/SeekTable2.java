/*
 * Holds seek data for one stream whose track type must be 1 or 2. The constructor derives
 * identifying tags from the type and the stream number, and computes durationUs from the format's
 * length, scale and rate. It also sets up 512-slot arrays pairing sample indices with positions.
 * getSeekPoints turns a time into a sample index, looks it up in sampleIndices and returns one or
 * two points built by seekPointAt.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzahm;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzgtr;

import java.math.RoundingMode;

public final class SeekTable2 {
    public final int codeTag;
    public final int frameSize;
    public int cursor;
    public int pending;
    public int lastTime;
    public final long durationUs;
    public final StreamFormat format;
    public final zzahm sink;

    public SeekTable2(int streamId, StreamFormat format, zzahm sink) {
        int length = format.length;
        this.format = format;
        int trackType = format.getTrackType();
        boolean supported = true;
        // Any type other than 1 or 2 sets supported to false before the check.
        if (trackType != 1) {
            if (trackType == 2) {
                trackType = 2;
            } else {
                supported = false;
            }
        }

        zzgtr.a(supported);
        int typeTag = trackType == 2 ? 1667497984 : 1651965952;
        // Two ASCII digits of the stream number in the low bytes
        int idTag = streamId / 10 + 48 | streamId % 10 + 48 << 8;
        this.codeTag = typeTag | idTag;
        this.durationUs = zzfm.w(length, format.scale * 1000000L, format.rate, RoundingMode.DOWN);
        this.sink = sink;
        if (trackType == 2) {
            this.frameSize = 0x62640000 | idTag;
        } else {
            // Only type 2 gets a frame tag, and other types hold -1.
            this.frameSize = -1;
        }

        // Until entries are recorded, sampleCount is 0 and lastPosition is -1.
        this.lastPosition = -1L;
        this.sampleIndices = new int[512];
        this.positions = new long[512];
        this.timescale = length;
    }

    public final zzahb getSeekPoints(long timeUs) {
        // With no entries, both returned points are time 0 at lastPosition.
        if (this.sampleCount == 0) {
            zzahe start = new zzahe(0L, this.lastPosition);
            return new zzahb(start, start);
        } else {
            long timescale = this.timescale;
            // Each index unit spans durationUs / timescale microseconds, with integer division.
            // Example: 10,000,000 us over 1000 gives 10,000, so timeUs 2,345,000 maps to 234.
            int target = (int) (timeUs / (this.durationUs / timescale));
            int index = zzfm.r(this.sampleIndices, target, true, true);
            if (this.sampleIndices[index] == target) {
                zzahe exact = this.seekPointAt(index);
                return new zzahb(exact, exact);
            } else {
                zzahe before = this.seekPointAt(index);
                int next = index + 1;
                // This compares against the array capacity, and on the last slot both points are
                // the same entry.
                if (next < this.positions.length) {
                    return new zzahb(before, this.seekPointAt(next));
                } else {
                    return new zzahb(before, before);
                }
            }
        }
    }

    public final zzahe seekPointAt(int index) {
        // Example: index value 234 at 10,000 us per unit gives time 2,340,000.
        return new zzahe((long)this.sampleIndices[index] * (this.durationUs / (long)this.timescale), this.positions[index]);
    }

    public long lastPosition;
    public long[] positions;
    public int timescale;
    public int[] sampleIndices;
    public int sampleCount;
    public int remaining;
}
