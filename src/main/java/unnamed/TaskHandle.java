package unnamed;

/**
 * Cancels scheduled work that has not run yet.
 */
public interface TaskHandle {
    void dispose();
}
