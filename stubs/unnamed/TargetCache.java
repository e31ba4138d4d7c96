/** Stand-in: Firestore internals: stores the TargetData of query targets. */
package unnamed;

/**
 * Stores the {@link TargetData} of query targets.
 */
public interface TargetCache {

    void updateTargetData(TargetData targetData);
}
