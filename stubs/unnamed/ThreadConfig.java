/** Stand-in: internals of the merged library code: the thread priority, and the StrictMode policy (null keeps the current one), that a task is run under (DispatchTask kind 21). */
package unnamed;

import android.os.StrictMode;

/**
 * The thread priority, and the StrictMode policy (null keeps the current one), that a task is run
 * under (DispatchTask kind 21).
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
