/** Stand-in: AndroidX/Material internals: turns how far a dragged item is past the list's edge into a scroll step. */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Turns how far a dragged item is past the list's edge into a scroll step. */
public interface DragScrollCallback {
    int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds,
            long msSinceStartScroll);
}
