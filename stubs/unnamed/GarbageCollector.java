/** Stand-in: Firestore internals: removes cached data that is no longer needed, inside a transaction of its persistence. */
package unnamed;

/**
 * Removes cached data that is no longer needed, inside a transaction of its persistence.
 */
public final class GarbageCollector {
    public final Object persistence;

    public GarbageCollector(Object persistence) {
        this.persistence = persistence;
    }
}
