package unnamed;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

public class AsyncViewModel extends AndroidViewModel {

    /** Task scheduler */
    public final QueueThread worker = new QueueThread();

    public AsyncViewModel(Application application) {
        super(application);
        // Started in the constructor so tasks can run as soon as they are queued.
        worker.start();
    }

    @Override
    public final void onCleared() {
        // worker.handler is queued behind any tasks still pending; tasks offered later run after
        // it.
        execute(worker.handler);
    }

    /**
     * Schedule the execution of a task
     * @param task task to be executed
     */
    public final void execute(Runnable task) {
        worker.queue.offer(task);
    }
}
