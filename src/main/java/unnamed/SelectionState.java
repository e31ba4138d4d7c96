package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item a touch helper is dragging or swiping: mode is the touch helper's action state (0 idle,
 * 1 swipe, 2 drag) and activeHolder its selected holder, or null.
 */
public final class SelectionState {
    public int mode;
    public RecyclerView.ViewHolder activeHolder;

    /**
     * Called with the arguments of ItemTouchHelper.Callback.onSelectedChanged.
     */
    public final void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            mode = 0;
            activeHolder = null;
        } else {
            mode = actionState;
            activeHolder = holder;
        }
    }
}
