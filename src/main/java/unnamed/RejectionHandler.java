package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Takes the tasks that the shared pool of {@link BackgroundTask} rejects because all its threads
 * are busy, and runs them one by one on a backup pool with an unbounded queue.
 */
public final class RejectionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        ThreadPoolExecutor backup;
        synchronized (BackgroundTask.class) {
            if (BackgroundTask.threadPool == null) {
                BackgroundTask.workQueue = new LinkedBlockingQueue();
                ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 3L, TimeUnit.SECONDS,
                        BackgroundTask.workQueue, BackgroundTask.threadFactory);
                pool.allowCoreThreadTimeOut(true);
                BackgroundTask.threadPool = pool;
            }
            backup = BackgroundTask.threadPool;
        }
        backup.execute(runnable);
    }
}
