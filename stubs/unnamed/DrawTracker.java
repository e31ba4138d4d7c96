/** Stand-in: AndroidX/Material internals: refreshes its view once it has been drawn, while its lifecycle is active (TaskRunnable default branch). */
package unnamed;

/**
 * Refreshes its view once it has been drawn, while its lifecycle is active (TaskRunnable default
 * branch). drawCallback is the pending draw callback, or null.
 */
public abstract class DrawTracker {
    public Object drawCallback;
    public ActiveSource lifecycle;

    public abstract void refresh();
}
