/** Stand-in: AndroidX/Material internals: drag of a list item: the item, where it started and how far it moved. */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag of a list item: the item, where it started and how far it moved. TaskRunnable kind 18 is
 * its per-frame scroll step while the item is held past an edge.
 */
public abstract class ItemDragHelper {
    public RecyclerView recyclerView;
    /** The dragged item, or null. */
    public RecyclerView.ViewHolder selected;
    public float selectedStartX;
    public float selectedStartY;
    public float dX;
    public float dY;
    /** Long.MIN_VALUE while no drag scroll has started. */
    public long dragScrollStartTime = Long.MIN_VALUE;
    public Rect tmpRect;
    public DragScrollCallback callback;
    public Runnable scrollRunnable;

    /** Moves the dragged item to the place under it, if that changed. */
    public abstract void moveIfNecessary(RecyclerView.ViewHolder viewHolder);
}
