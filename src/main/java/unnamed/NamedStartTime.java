/*
 * Records a name together with SystemClock.elapsedRealtime() read at construction. That value is a
 * monotonic millisecond count that wall-clock changes do not affect.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzpg;

public final class NamedStartTime {

    public final String name;
    public final long timeMillisec;

    public NamedStartTime(zzpg service, String name) {
        this.name = name;
        ((DefaultClock) service.c()).getClass();
        this.timeMillisec = SystemClock.elapsedRealtime();
    }
}
