package unnamed;

import android.os.Looper;

import it.selvitia.util.appcompat.XAsyncTask$Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of a {@link TaskLoader}: runs loadInBackground on the shared pool of
 * {@link BackgroundTask} and hands the result to the main thread, where
 * {@link TaskMessageHandler} (kind 0) delivers it to the loader.
 */
public final class LoaderTask implements Runnable {

    public static TaskMessageHandler handler;

    public final TaskLoader loader;

    public final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Counted down once the result has been handled on the main thread.
     */
    public final CountDownLatch done = new CountDownLatch(1);

    public volatile XAsyncTask$Status status = XAsyncTask$Status.PENDING;

    public LoaderTask(TaskLoader loader) {
        this.loader = loader;
    }

    public void execute() {
        if (status != XAsyncTask$Status.PENDING) {
            return;
        }
        status = XAsyncTask$Status.RUNNING;
        BackgroundTask.threadPoolExecutor.execute(this);
    }

    @Override
    public void run() {
        Object result = null;
        try {
            if (!cancelled.get()) {
                result = loader.loadInBackground();
            }
        } finally {
            TaskMessageHandler mainHandler;
            synchronized (LoaderTask.class) {
                if (handler == null) {
                    handler = new TaskMessageHandler(Looper.getMainLooper(), 0);
                }
                mainHandler = handler;
            }
            mainHandler.obtainMessage(1, new LoaderTaskResult(this, result)).sendToTarget();
        }
    }
}
