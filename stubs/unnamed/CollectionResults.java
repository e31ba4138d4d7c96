/** Stand-in: Firestore internals: what one garbage collection run removed: how many targets and documents. */
package unnamed;

/**
 * What one garbage collection run removed: how many targets and documents.
 */
public final class CollectionResults {
    public final boolean hasRun;
    public final int targetsRemoved;
    public final int documentsRemoved;

    public CollectionResults(boolean hasRun, int targetsRemoved, int documentsRemoved) {
        this.hasRun = hasRun;
        this.targetsRemoved = targetsRemoved;
        this.documentsRemoved = documentsRemoved;
    }
}
