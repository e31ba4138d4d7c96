/*
 * Converts between two parallel sample arrays by piecewise linear interpolation through the static
 * interpolate helper. adjustPositionUs reads the arrays with times as x and positions as y, while
 * getSeekPoints reads them the other way round. The map always reports itself as seekable and
 * never as live.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzfm;

/** A {@link TimedPosition} implementation that interpolates between chosen points. */
public final class InterpolatingSeekMap implements TimedPosition {

    /**
     * Paired with positionsUs by index. interpolate reads element i and i+1 of both arrays, so the
     * two must be the same length and non-empty. Both arrays are kept as passed in, without a
     * copy.
     */
    public final long[] timesUs;
    public final long[] positionsUs;
    public final long durationUs;

    public InterpolatingSeekMap(long durationUs,
                                long[] chosenTimesUs,
                                long[] chosenPositionsUs) {
        this.timesUs = chosenTimesUs;
        this.positionsUs = chosenPositionsUs;
        // an unset duration is taken from the last chosen point
        this.durationUs = durationUs == -9223372036854775807L ? zzfm.u(chosenPositionsUs[chosenPositionsUs.length - 1]) : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public int getBufferedPositionUs() {
        return -Integer.MAX_VALUE;
    }

    @Override
    public long adjustPositionUs(long positionUs) {
        return zzfm.u(interpolate(positionUs, timesUs, positionsUs).second);
    }

    @Override
    public zzahb getSeekPoints(long timeUs) {
        String tag = zzfm.a;
        // Clamps the request into 0..durationUs before the lookup, so -5 becomes 0 and a time past
        // the end becomes durationUs.
        long clampedTimeUs = Math.max(0, Math.min(timeUs, durationUs));
        // Here positionsUs is the x axis and timesUs the y axis, the reverse of adjustPositionUs.
        Pair<Long, Long> positionUsTimeUs =
                interpolate(zzfm.t(clampedTimeUs), positionsUs, timesUs);
        zzahe startPosition =
                new zzahe(zzfm.u(positionUsTimeUs.first), positionUsTimeUs.second);
        // Both seek points are the same single interpolated point.
        return new zzahb(startPosition, startPosition);
    }

    @Override
    public long getPositionUs() {
        return -1L;
    }

    public static Pair<Long, Long> interpolate(long xPosition, long[] x, long[] y) {
        int nextSampleIndex = zzfm.s(x, xPosition, true);
        long xPreviousPosition = x[nextSampleIndex];
        long yPreviousPosition = y[nextSampleIndex];
        int nextSampleIndex2 = nextSampleIndex + 1;

        // Past the last sample there is nothing to interpolate toward, so the sample pair itself
        // is returned, carrying its own x instead of xPosition.
        if (nextSampleIndex2 == x.length) {
            return Pair.create(xPreviousPosition, yPreviousPosition);
        } else {
            long xNextPosition = x[nextSampleIndex2];
            long yNextPosition = y[nextSampleIndex2];
            // Equal neighbouring x values would divide by zero, so the fraction is pinned to 0 and
            // the result is the earlier y. Example: if the index is 1, with x = {0, 100, 200}, y =
            // {0, 1000, 3000} and xPosition 150, the fraction is 50 / 100 = 0.5 and yPosition =
            // 0.5 * 2000 + 1000 = 2000.
            double fraction =
                    (xNextPosition == xPreviousPosition)
                            ? 0.0
                            : ((double) xPosition - xPreviousPosition)
                            / (xNextPosition - xPreviousPosition);

            // The cast truncates toward zero, so 0.25 * 3 = 0.75 adds nothing to
            // yPreviousPosition.
            long yPosition = (long) (fraction * (yNextPosition - yPreviousPosition)) + yPreviousPosition;
            return Pair.create(xPosition, yPosition);
        }
    }
}
