/** Stand-in: WorkManager internals: one foreground update of a worker; completes its future when run (TaskRunner kind 22). */
package unnamed;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

/** One foreground update of a worker; completes its future when run (TaskRunner kind 22). */
public final class ForegroundUpdateRunnable implements Runnable {
    public final SettableFuture future;
    public final UUID id;

    public ForegroundUpdateRunnable(ForegroundUpdater updater, SettableFuture future, UUID id, ForegroundInfo foregroundInfo, Context context, int kind) {
        this.future = future;
        this.id = id;
    }

    @Override
    public void run() {
        this.future.set(null);
    }
}
