package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.midi.R;
import it.selvitia.midi.room.pojo.PlaylistInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists of PlaylistListFragment. Moves, additions and removals mark the list changed; the
 * fragment stores it on commit. The play button of a row plays that playlist.
 */
public class PlaylistStore extends RecyclerSelectionMode {
    /**
     * True until the first playlist list arrives.
     */
    public boolean loading = true;

    /**
     * The item removeItem took out last.
     */
    public Object lastRemoved;

    public PlaylistStore(Context context) {
        super(context, true, 0, 0, 0);
        // The empty text follows the items, however they were changed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (listFragment != null)
                    listFragment.updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    public ArrayList getItems() {
        return (ArrayList) items;
    }

    @Override
    public void setItems(List items) {
        super.setItems(items != null ? new ArrayList(items) : null);
    }

    /**
     * Adds the items after the last one.
     */
    public final void addItems(List newItems) {
        items.addAll(newItems);
        modified = true;
        post(new NotifyAdapterRunnable(this, 0));
        if (listFragment != null)
            listFragment.updateEmptyView();
    }

    /**
     * Removes the item at position.
     *
     * @return the removed item
     */
    public final Object removeItem(int position) {
        Object item = items.remove(position);
        lastRemoved = item;
        modified = true;
        adapter.notifyItemRemoved(position);
        if (listFragment != null)
            listFragment.updateEmptyView();
        return item;
    }

    /**
     * Shows the item at position again after it changed (e.g. its name), and marks the list
     * changed so the change is stored.
     */
    public final void updateItem(int position) {
        modified = true;
        adapter.notifyItemChanged(position);
    }

    /**
     * Ends the selection and its action mode.
     */
    public final void clearSelection() {
        finishActionMode();
        if (!selectedPositions.isEmpty()) {
            selectedPositions.clear();
            post(new NotifyAdapterRunnable(this, 2));
        }
    }

    /**
     * Shows the items again after they changed in place.
     */
    public final void refresh() {
        modified = true;
        post(new NotifyAdapterRunnable(this, 1));
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        return item instanceof PlaylistInfo ? ((PlaylistInfo) item).playlist.id : position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistViewHolder(inflater.inflate(R.layout.list_playlist, parent, false));
    }

    @Override
    public int bindItem(BaseViewHolder holder, int position) {
        PlaylistViewHolder row = (PlaylistViewHolder) holder;
        PlaylistInfo info = (PlaylistInfo) items.get(position);
        row.nameView.setText(info.playlist.name);
        row.infoView.setText(String.valueOf(info.count));
        // The play button posts a PlaylistFileRenameEvent for the row (ViewHolderBase.post).
        updateCheckBox(position, row.selectBox, row.dragHandle);
        // clickable, long-clickable, swipeable, selectable
        return 1 | 2 | 8 | 256;
    }
}
