/*
 * Maps between playback time and byte offsets for a stream whose data section is described by an
 * optional table of 100 seek points. getSeekPoints turns a time into a byte position by linear
 * interpolation between table entries. adjustPositionUs runs the same interpolation backwards,
 * from a byte position to a time. Without a table, both return fixed fallback answers.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzfm;

@SuppressWarnings("SpellCheckingInspection")
public final class SeekTable implements TimedPosition {

    public final long dataStart;
    public final int blockSize;
    public final long durationUs;
    public final int frameCount;
    public final long dataSize;
    public final long[] seekPoints;
    public final long endOffset;

    /**
     * Initializes a new seek table.
     *
     * @param dataStart  Offset of the data section in the stream.
     * @param blockSize  Minimum offset inside the data section.
     * @param durationUs Duration of the stream in microseconds.
     * @param frameCount Number of total frames of the stream.
     * @param dataSize   Size of the data section, or -1 if unknown.
     * @param seekPoints Table of 100 seek points, each scaled to 0..256 of the data size; may be null.
     */
    public SeekTable(long dataStart, int blockSize, long durationUs,
                     int frameCount, long dataSize, long[] seekPoints) {
        this.dataStart = dataStart;
        this.blockSize = blockSize;
        this.durationUs = durationUs;
        this.frameCount = frameCount;
        this.dataSize = dataSize;
        this.seekPoints = seekPoints;
        // An unknown data size (-1) leaves the end offset unknown (-1) as well.
        this.endOffset = dataSize != -1 ? dataStart + dataSize : -1;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPositionUs() {
        return endOffset;
    }

    @Override
    public boolean hasSeekPoints() {
        return seekPoints != null;
    }

    @Override
    public int getBufferedPositionUs() {
        return frameCount;
    }

    @Override
    public zzahb getSeekPoints(final long timeUs) {
        if (!hasSeekPoints()) {
            final zzahe start = new zzahe(0L, dataStart + blockSize);
            return new zzahb(start, start);
        }
        // Time is clamped to 0..durationUs and turned into a percentage that indexes the table.
        // Example: a duration of 10,000,000 µs and a time of 2,550,000 µs give progress 25.5. With
        // seekPoints[25]=60 and seekPoints[26]=70 the relative position is 65, and with dataSize
        // 1,000,000 the offset is round(65/256 × 1,000,000) = 253,906.
        final long clampedTimeUs = Math.max(0L, Math.min(timeUs, durationUs));
        final double progress = clampedTimeUs * 100d / durationUs;
        double relativePosition;
        if (progress <= 0) {
            relativePosition = 0;
        } else if (progress >= 100) {
            relativePosition = 256;
        } else {
            final int index = (int) progress;
            double left = seekPoints[index];
            // Past the last entry, the table implicitly ends at 256, which stands for the full
            // data size.
            double right = index == 99 ? 256 : seekPoints[index + 1];
            relativePosition = left + (right - left) * (progress - index);
        }
        double r = relativePosition / 256d;
        long offsetInData = Math.round(r * dataSize);
        // The offset stays inside the data section and never falls before blockSize.
        offsetInData = Math.min(offsetInData, dataSize - 1);
        offsetInData = Math.max(blockSize, offsetInData);
        final long seekPosition = dataStart + offsetInData;
        final zzahe start = new zzahe(clampedTimeUs, seekPosition);
        return new zzahb(start, start);
    }

    @Override
    public long adjustPositionUs(final long positionUs) {
        if (hasSeekPoints()) {
            final long dataPosition = positionUs - dataStart;
            // Positions at or before blockSize past dataStart map to time 0, as does any position
            // when there is no table.
            if (dataPosition > blockSize) {
                final double relativePosition = dataPosition * 256d / dataSize;
                final int index = zzfm.s(seekPoints, (long) relativePosition, true);
                final long durationUs = this.durationUs;
                long left = index * durationUs / 100L;
                long curValue = seekPoints[index];
                final long right = durationUs * (index + 1) / 100L;
                long nextValue = index == 99 ? 256 : seekPoints[index + 1];
                // Equal neighbouring entries give factor 0 instead of dividing by zero. Reversing
                // the earlier example, relative position 65 at index 25 yields 2,500,000 + 0.5 ×
                // 100,000 = 2,550,000 µs.
                double factor = curValue == nextValue ? 0 :
                        (relativePosition - curValue) / (nextValue - curValue);
                return left + Math.round(factor * (right - left));
            }
        }
        return 0;
    }
}
