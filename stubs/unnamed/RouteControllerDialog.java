/** Stand-in: AndroidX/Material internals: the media route controller dialog's animation state, as AnimationCallback reads it: the overlay list, the runnable and delay of its fade, and the end of the animation. */
package unnamed;

import androidx.mediarouter.app.OverlayListView;

/**
 * The media route controller dialog's animation state, as AnimationCallback reads it: the overlay
 * list, the runnable and delay of its fade, and the end of the animation.
 */
public class RouteControllerDialog {
    public OverlayListView overlayList;
    public Runnable fadeRunnable;
    public long fadeDelay;

    public void finishAnimation(boolean animate) {
        overlayList.a.clear();
        overlayList.invalidate();
    }
}
