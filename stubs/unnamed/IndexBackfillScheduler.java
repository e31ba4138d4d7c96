/** Stand-in: Firestore internals: runs the index backfiller every minute on its queue (DispatchRunnable3 kind 1). */
package unnamed;

/**
 * Runs the index backfiller every minute on its queue (DispatchRunnable3 kind 1).
 */
public final class IndexBackfillScheduler {
    public final Object backfiller;
    public final Object queue;

    public IndexBackfillScheduler(Object backfiller, Object queue) {
        this.backfiller = backfiller;
        this.queue = queue;
    }
}
