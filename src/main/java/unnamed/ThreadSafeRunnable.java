/*
 * Runs a handler step only on the handler's own thread. Both branches are identical: when the
 * current thread is `zzeg.a`, the runnable calls `c(-1, PendingEvents.DEFAULT)` and then `d()`,
 * and on any other thread it does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeg;

public final class ThreadSafeRunnable implements Runnable
{
    public final int type;
    public final zzeg handler;

    public ThreadSafeRunnable(final zzeg handler, final int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final zzeg zzeg = this.handler;
                zzeg.getClass();
                // The threads are compared by identity, so a run posted to a different thread
                // silently skips both calls.
                if (Thread.currentThread() == zzeg.a) {
                    zzeg.c(-1, PendingEvents.DEFAULT);
                    zzeg.d();
                    break;
                }
                break;
            default:
                final zzeg zzeg2 = this.handler;
                zzeg2.getClass();
                if (Thread.currentThread() == zzeg2.a) {
                    zzeg2.c(-1, PendingEvents.DEFAULT);
                    zzeg2.d();
                    break;
                }
                break;
        }
    }
}
