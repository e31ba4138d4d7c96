/** Stand-in: Kotlin/kotlinx internals: queue of tasks run one after another on a dispatcher (TaskRunner kind 15). */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Queue of tasks run one after another on a dispatcher (TaskRunner kind 15). */
public class SerialTaskQueue {
    public ExceptionHandler dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    /** Takes the next task, or null when the queue is empty. */
    public Runnable poll() {
        return this.queue.poll();
    }
}
