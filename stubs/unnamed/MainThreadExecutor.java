/** Stand-in: WorkManager internals: runs tasks on the main thread, through the handler of the task executor it belongs to (kind 1: a TaggedHolder whose secondary slot is that handler). */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread, through the handler of the task executor it belongs to (kind 1:
 * a TaggedHolder whose secondary slot is that handler).
 */
public class MainThreadExecutor implements Executor {
    public final Object owner;

    public MainThreadExecutor(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) ((TaggedHolder) this.owner).secondary).post(command);
    }
}
