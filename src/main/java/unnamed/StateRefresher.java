package unnamed;

/**
 * Reads its state again.
 */
public interface StateRefresher {
    void refreshState();
}
