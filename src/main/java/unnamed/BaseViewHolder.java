package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the recycler lists. flags holds what the adapter's bindItem returned for the
 * bound item: 1 clickable, 2 long-clickable, 8 swipeable, 256 selectable, 512 clickable also in
 * action mode.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public int flags;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
