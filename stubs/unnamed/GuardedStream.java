/** Stand-in: internals of the merged library code: a stream whose callbacks run only while the generation they were posted for is still current. */
package unnamed;

/**
 * A stream whose callbacks run only while the generation they were posted for is still current.
 * The guard checks that callbacks arrive on the thread that created the stream.
 */
public class GuardedStream {
    public final ThreadGuard guard = new ThreadGuard();
    public long generation;

    public static final class ThreadGuard {
        private final Thread owner = Thread.currentThread();

        /** Throws IllegalStateException when called from another thread than the creating one. */
        public void verify() {
            if (Thread.currentThread() != owner) {
                throw new IllegalStateException("Called on the wrong thread");
            }
        }
    }
}
