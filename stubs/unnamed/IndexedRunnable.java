/** Stand-in: WorkManager internals: runs one small task chosen by kind. */
package unnamed;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one small task chosen by kind. Kind 5 hands a delegate worker's future on to its
 * ConstraintTrackingWorker (owner, with the future as arg), or sets a retry when the constraints
 * became unmet meanwhile. No other kind is known yet; those do nothing.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public IndexedRunnable(Object owner, Object arg, boolean ignored, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    public IndexedRunnable(int kind, Object owner) {
        this(owner, null, false, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) owner;
                synchronized (worker.g) {
                    if (worker.h) {
                        worker.i.set(new ListenableWorker.Result.Retry());
                    } else {
                        worker.i.setFuture((ListenableFuture<ListenableWorker.Result>) arg);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
