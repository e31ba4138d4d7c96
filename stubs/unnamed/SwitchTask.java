/** Stand-in: Firestore internals: work handed to a persistence transaction. */
package unnamed;

/**
 * Work handed to a persistence transaction. Kind 18 runs a garbage collection for the collector,
 * reporting to its listener.
 */
public final class SwitchTask {
    public final BlockingTaskListener listener;

    public SwitchTask(GarbageCollector collector, int kind, BlockingTaskListener listener) {
        this.listener = listener;
    }
}
