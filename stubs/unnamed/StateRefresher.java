/** Stand-in: merged library code internals: reads its state again. */
package unnamed;

/**
 * Reads its state again.
 */
public interface StateRefresher {
    void refreshState();
}
