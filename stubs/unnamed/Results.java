/** Stand-in: Play services internals: the value a task that only marks completion finishes with. */
package unnamed;

/**
 * The value a task that only marks completion finishes with.
 */
public enum Results {
    DONE
}
