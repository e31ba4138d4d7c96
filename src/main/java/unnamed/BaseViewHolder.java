package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the recycler lists. flags holds what the adapter's bindItem returned for the
 * bound item: 1 clickable, 2 long-clickable, 8 swipeable, 256 selectable, 512 clickable also in
 * action mode.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public int flags;

    /**
     * Touch listener of the rows' drag handles, shared by every row. It leaves the touch to the
     * row (returns false), so the row's own click and long press still work from the handle.
     */
    public static final View.OnTouchListener c = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    };

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
