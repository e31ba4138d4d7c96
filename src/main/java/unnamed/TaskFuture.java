package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future that the executor runs for a {@link BackgroundTask}. When the task is cancelled
 * before its worker ran, the (null) result is still posted, so onCancelled is called.
 */
public final class TaskFuture extends FutureTask<Object> {

    public final BackgroundTask task;

    public final int kind;

    public TaskFuture(BackgroundTask task, WorkerRunnable worker, int kind) {
        super(worker);
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void done() {
        try {
            Object result = get();
            if (!task.taskInvoked.get()) {
                task.postResult(result);
            }
        } catch (InterruptedException e) {
            Log.w("BackgroundTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            if (!task.taskInvoked.get()) {
                task.postResult(null);
            }
        }
    }
}
