/** Stand-in: Firestore internals: what one garbage collection run removed: how many targets and documents. */
package unnamed;

/**
 * What one garbage collection run removed: how many targets and documents.
 */
public final class CollectionResults {
}
