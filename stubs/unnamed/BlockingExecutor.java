/** Stand-in: internals of the merged library code: runs tasks while holding a permit of its semaphore, released when a task ends. */
package unnamed;

/**
 * Runs tasks while holding a permit of its semaphore, released when a task ends.
 */
public final class BlockingExecutor {
    /** A {@link java.util.concurrent.Semaphore}. */
    public final Object semaphore;

    public BlockingExecutor(Object semaphore) {
        this.semaphore = semaphore;
    }
}
