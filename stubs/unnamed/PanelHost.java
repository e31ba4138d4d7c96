/** Stand-in: AndroidX/Material internals: holds the owner that TaskRunnable kind 9 refreshes. */
package unnamed;

/** Holds the owner that TaskRunnable kind 9 refreshes. */
public class PanelHost {
    public Refreshable owner;
    /** Told the layout change that TaskRunner kind 10 passes on. */
    public androidx.core.util.Consumer<LayoutChangeCallback> target;
}
