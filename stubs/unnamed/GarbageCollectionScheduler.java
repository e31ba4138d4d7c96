/** Stand-in: Firestore internals: garbage collection scheduler of the merged document-store code: the collector it runs, the listener the collection reports to, the queue it re-enqueues itself on, and whether a collection has run. */
package unnamed;

/**
 * Garbage collection scheduler of the merged document-store code: the collector it runs, the
 * listener the collection reports to, the queue it re-enqueues itself on, and whether a
 * collection has run.
 */
public final class GarbageCollectionScheduler {
    public Object collector;
    public Object listener;
    public Object queue;
    public boolean hasRun;
}
