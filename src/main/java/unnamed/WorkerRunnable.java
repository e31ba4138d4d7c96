package unnamed;

import android.os.Binder;
import android.os.Process;

import java.util.concurrent.Callable;

/**
 * Runs {@link BackgroundTask#doInBackground} on the worker thread with the parameters given to
 * execute, and posts the result to the main thread.
 */
public final class WorkerRunnable implements Callable<Object> {

    public final BackgroundTask task;

    public volatile Object[] params;

    public WorkerRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        task.taskInvoked.set(true);
        Object result = null;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            result = task.doInBackground(params);
            Binder.flushPendingCommands();
        } catch (Throwable t) {
            task.cancelled.set(true);
            throw t;
        } finally {
            task.postResult(result);
        }
        return result;
    }
}
