/*
 * Times a repeated section. The caller sets lastNanos at the start, then calls report(), which
 * adds the elapsed time to running totals. When DebugFlags.enabled is set and the interval has
 * passed, the average is logged and the totals are reset. With sampleCount 0 it logs on every
 * interval; otherwise it logs only once enough samples have built up.
 */
package unnamed;

import android.util.Log;

public final class PerfTimer {
    public final String tag;
    public final String label;
    public final int intervalSeconds;
    public final int sampleCount;
    // Start of the measured section; set by the caller before report() is called.
    public long lastNanos;

    public long totalNanos;
    public int count;

    public long nextLogNanos;

    public PerfTimer(String tag, String label, int intervalSeconds, int sampleCount) {
        this.tag = tag;
        this.label = label;
        this.intervalSeconds = intervalSeconds;
        this.sampleCount = sampleCount;

        // When logging is off, nextLogNanos stays 0 and the totals below are never reset.
        if (DebugFlags.enabled) {
            nextLogNanos = System.nanoTime() + ((long) intervalSeconds) * 1_000_000_000L;
        }
    }

    public final void report() {
        long now = System.nanoTime();
        long dt = now - this.lastNanos;

        totalNanos += dt;
        ++count;

        if (!DebugFlags.enabled) {
            return;
        }

        // Log at most once per interval.
        if (now < nextLogNanos) {
            return;
        }
        // The deadline moves forward even when the sample-count branch logs nothing, so a batch
        // that is still short of sampleCount waits a full further interval.
        nextLogNanos = now + ((long) intervalSeconds) * 1_000_000_000L;

        if (sampleCount == 0) {
            StringBuilder builder = StringUtil.newBuilder(label).append(" t[ms]=");
            // count is at least 1 here because of the increment above. Long division runs before
            // the float conversion, so 5,000,000 ns over 2 samples gives 2,500,000 and logs 2.5
            // ms.
            float avg = totalNanos / count;
            totalNanos = 0L;
            count = 0;
            Log.d(tag, builder.append(avg / 1_000_000.0f).toString());

        } else if (count >= sampleCount) {
            StringBuilder builder = StringUtil.newBuilder(label).append(" n=").append(count).append(", avg[ms]=");
            float avg = totalNanos / count;
            totalNanos = 0L;
            count = 0;
            Log.d(tag, builder.append(avg / 1_000_000.0f).toString());
        }
    }
}
