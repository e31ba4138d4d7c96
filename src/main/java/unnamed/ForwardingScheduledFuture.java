/*
 * Pairs the future held by the zzhca base with a separate ScheduledFuture. Cancellation reaches
 * both, while delay and ordering queries are answered only by the ScheduledFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhay;
import com.google.android.gms.internal.ads.zzhca;
import com.google.android.gms.internal.ads.zzhco;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends zzhca implements zzhco {
    public final ScheduledFuture future;

    public ForwardingScheduledFuture(zzhay inner, ScheduledFuture scheduledFuture) {
        super(inner);
        this.future = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The base future is cancelled first; the scheduled one is cancelled only when that
        // succeeds, and the returned flag reflects the base cancel alone.
        boolean canceled = this.a.cancel(mayInterruptIfRunning);
        if (canceled) {
            this.future.cancel(mayInterruptIfRunning);
        }
        return canceled;
    }

    @Override
    public final int compareTo(Object o) {
        return this.future.compareTo((Delayed) o);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.future.getDelay(unit);
    }
}
