/** Stand-in: AndroidX/Material internals: keeps the bottom, left and right system insets of a view and applies them on update. */
package unnamed;

/**
 * Keeps the bottom, left and right system insets of a view and applies them on update.
 */
public abstract class InsetsTarget {
    public int bottom;
    public int left;
    public int right;

    public abstract void update();
}
