/** Stand-in: AndroidX/Material internals: an item drawn over an OverlayListView during an animation: whether it started, and when. */
package unnamed;

/**
 * An item drawn over an OverlayListView during an animation: whether it started, and when.
 */
public final class OverlayItem {
    public boolean started;
    public long startTime;
}
