/** Stand-in: internals of the merged library code: reads its state again. */
package unnamed;

/**
 * Reads its state again.
 */
public interface StateRefresher {
    void refreshState();
}
