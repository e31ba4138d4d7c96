/*
 * ItemTouchHelper drives these methods: getMovementFlags decides per holder whether left and right
 * swipes are allowed, onChildDraw paints the strip the moving item uncovers, and onSwiped hands a
 * finished swipe to the adapter's list fragment. Every method reaches the RecyclerListAdapter
 * through adapterOf and skips the adapter work when the view is not a RecyclerList. Pick-up and
 * idle changes go to the adapter's selectionState, the idle one arriving through clearView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.util.recyclerlist.RecyclerList;

/**
 * Swipe to remove for the items of a RecyclerList whose holder flags have bit 8. The swipe is
 * handed to the list fragment's onItemSwiped; an item the fragment keeps slides back. Behind the
 * moving item the adapter's swipe colour and icon are drawn.
 */
public final class SwipeTouchCallback extends ItemTouchHelper.Callback {

    public final Context context;
    /**
     * Reused for every frame of every swipe; only its colour is reset before each fill.
     */
    public final Paint paint = new Paint();

    public SwipeTouchCallback(Context context) {
        this.context = context;
    }

    static RecyclerListAdapter adapterOf(RecyclerView recyclerView) {
        // Null for any RecyclerView that is not a RecyclerList, which makes each callback below a
        // no-op for such views.
        return recyclerView instanceof RecyclerList ? ((RecyclerList) recyclerView).getRecyclerListAdapter() : null;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean swipeable = viewHolder instanceof BaseViewHolder && (((BaseViewHolder) viewHolder).flags & 8) != 0;
        RecyclerListAdapter adapter = adapterOf(recyclerView);
        // No swiping while an action mode is active (long clicks are then turned off).
        if (adapter != null && (adapter.flags & 2) == 0)
            swipeable = false;
        // Drag directions are always 0, so items are never dragged and onMove is never asked to
        // reorder.
        return makeMovementFlags(0, swipeable ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        View parent = (View) viewHolder.itemView.getParent();
        RecyclerListAdapter adapter = parent instanceof RecyclerView ? adapterOf((RecyclerView) parent) : null;
        int position = viewHolder.getBindingAdapterPosition();
        // NO_POSITION means the holder is no longer bound to an item, so there is nothing to hand
        // over.
        if (adapter == null || position == RecyclerView.NO_POSITION)
            return;
        // The boolean passed on is true for a left swipe and false for a right one.
        boolean removed = adapter.listFragment != null && adapter.listFragment.onItemSwiped(position, direction == ItemTouchHelper.LEFT);
        if (!removed)
            adapter.adapter.notifyItemChanged(position);
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On the idle state the holder is null, so no adapter is found here; clearView reports
        // idle instead.
        View parent = viewHolder != null ? (View) viewHolder.itemView.getParent() : null;
        RecyclerListAdapter adapter = parent instanceof RecyclerView ? adapterOf((RecyclerView) parent) : null;
        if (adapter != null)
            adapter.selectionState.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        RecyclerListAdapter adapter = adapterOf(recyclerView);
        if (adapter != null)
            adapter.selectionState.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        RecyclerListAdapter adapter = adapterOf(recyclerView);
        if (adapter != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            View item = viewHolder.itemView;
            // The strip runs from the item's edge to its moved edge: with left 0, right 1080 and
            // dX 300 it is 0..300; with dX -300 it is 780..1080.
            int left = dX > 0 ? item.getLeft() : item.getRight() + (int) dX;
            int right = dX > 0 ? item.getLeft() + (int) dX : item.getRight();
            // The same colour fills the strip whichever way the item moves.
            if (adapter.swipeRightColorId != 0) {
                paint.setColor(context.getColor(adapter.swipeRightColorId));
                c.drawRect(left, item.getTop(), right, item.getBottom(), paint);
            }
            Drawable icon = adapter.swipeIconId != 0 ? AppCompatResources.getDrawable(context, adapter.swipeIconId) : null;
            if (icon != null) {
                int size = icon.getIntrinsicHeight();
                int top = item.getTop() + (item.getHeight() - size) / 2;
                // Half the icon's height is used as its gap from the edge the swipe starts at,
                // e.g. a 48 px icon sits 24 px in.
                int margin = size / 2;
                int iconLeft = dX > 0 ? item.getLeft() + margin : item.getRight() - margin - icon.getIntrinsicWidth();
                icon.setBounds(iconLeft, top, iconLeft + icon.getIntrinsicWidth(), top + size);
                c.save();
                // Clipping to the strip shows only the part of the icon the item has already
                // uncovered.
                c.clipRect(left, item.getTop(), right, item.getBottom());
                icon.draw(c);
                c.restore();
            }
        }
        // Called after the background is painted; the base implementation moves the item by dX and
        // dY.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
