/*
 * Holds an executor, a lock object and a list of pending listeners, with isActive starting false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorListenerHolder {
    public final Executor executor;
    public final Object lock;
    public boolean isActive;
    public final ArrayList pendingListeners;

    public ExecutorListenerHolder(Executor executor, ExecutorCallback callback) {
        // Throws NullPointerException on a null executor.
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.pendingListeners = new ArrayList();
    }
}
