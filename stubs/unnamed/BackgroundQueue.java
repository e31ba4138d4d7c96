/** Stand-in: Firestore internals: runs tasks on a background thread pool; drain waits until every task handed in so far is done. */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Semaphore;

/**
 * Runs tasks on a background thread pool; drain waits until every task handed in so far is done.
 */
public class BackgroundQueue {
    public final Semaphore completed = new Semaphore(0);
    public int pending;

    public void execute(Runnable task) {
        this.pending++;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    completed.release();
                }
            }
        });
    }

    public void drain() {
        try {
            this.completed.acquire(this.pending);
            this.pending = 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Utils.fail("interrupted", e);
        }
    }
}
