/** Stand-in: AndroidX/Material internals: scrolls a list while a touch rests near its edge. */
package unnamed;

import android.widget.ListView;

/**
 * Scrolls a list while a touch rests near its edge. TaskRunnable kind 3 is its step, reposted on
 * every animation frame while animating is set.
 */
public abstract class AutoScroller {
    /** View that gets the cancel event and the reposted step. */
    public DropDownList targetView;
    /** The list that is scrolled. */
    public ListView listView;
    public ScrollAnimator scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    /** Whether scrolling should go on. */
    public abstract boolean shouldAnimate();
}
