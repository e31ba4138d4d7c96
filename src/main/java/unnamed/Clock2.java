package unnamed;

import android.os.SystemClock;

public final class Clock2 extends TimeSource {
    public final int kind;

    public Clock2(int kind) {
        this.kind = kind;
    }

    // 0: always zero; 1: elapsed realtime in nanoseconds; otherwise elapsed realtime in milliseconds, scaled to nanoseconds.
    @Override
    public final long nowNanos() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return SystemClock.elapsedRealtimeNanos();
            default:
                // This gives millisecond resolution only, so 1234 ms becomes 1,234,000,000 ns.
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
