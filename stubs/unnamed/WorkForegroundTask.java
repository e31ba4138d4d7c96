/** Stand-in: WorkManager internals: moves a worker to the foreground once its foreground info is ready (TaskRunner kind 22). */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/** Moves a worker to the foreground once its foreground info is ready (TaskRunner kind 22). */
public class WorkForegroundTask {
    public static final String TAG = "WorkForegroundTask";
    public SettableFuture future;
    public ListenableWorker worker;
    public WorkSpec workSpec;
    public ForegroundUpdater foregroundUpdater;
    public Context context;
}
