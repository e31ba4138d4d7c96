/*
 * Supplies elapsed time since boot in nanoseconds, with clockType choosing between a direct
 * nanosecond reading and a scaled millisecond one.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.play_billing.zzbq;

public final class ElapsedClock extends zzbq {

	public final int clockType;

	public ElapsedClock(int clockType) {
		super();
		this.clockType = clockType;
	}

	@Override
	public final long a() {
		switch (clockType) {
			case 0:
				return SystemClock.elapsedRealtimeNanos();
			default:
				// Any clockType other than 0 scales milliseconds to nanoseconds, so 1500 ms
				// becomes 1500000000 ns.
				return SystemClock.elapsedRealtime() * 1000000L;
		}
	}
}
