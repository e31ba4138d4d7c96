package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.util.recyclerlist.RecyclerList;
import it.selvitia.util.recyclerlist.RecyclerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The item model of a RecyclerListFragment: holds the items and builds their holders, while the
 * RecyclerView.Adapter in {@link #adapter} serves them to the list. Item clicks go to the fragment.
 */
public abstract class RecyclerListAdapter implements View.OnClickListener, View.OnLongClickListener {

    public final Context context;
    public final LayoutInflater inflater;
    public final boolean hasStableIds;
    public final int swipeLeftColorId;
    public final int swipeRightColorId;
    public final int swipeIconId;

    /**
     * The adapter given to the RecyclerView.
     */
    public final ListAdapter adapter;

    public List items = new ArrayList();

    /**
     * Set when the items were changed from the list (moved, removed), so the owner can store them.
     */
    public boolean modified;

    /**
     * Bit 2 lets item long clicks through; it is cleared while an action mode is active.
     */
    public int flags = 2;

    public final SelectionState selectionState = new SelectionState();

    public RecyclerListFragment listFragment;

    public RecyclerListAdapter(Context context, boolean hasStableIds, int swipeLeftColorId, int swipeRightColorId, int swipeIconId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.hasStableIds = hasStableIds;
        this.swipeLeftColorId = swipeLeftColorId;
        this.swipeRightColorId = swipeRightColorId;
        this.swipeIconId = swipeIconId;
        this.adapter = new ListAdapter(this);
        this.adapter.setHasStableIds(hasStableIds);
    }

    public void attachFragment(RecyclerListFragment fragment) {
        this.listFragment = fragment;
    }

    /**
     * @return the item at position, or null for a position outside the list (a row being recycled
     * after its items changed has none)
     */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items != null ? items : new ArrayList();
        adapter.notifyDataSetChanged();
        if (listFragment != null)
            listFragment.updateEmptyView();
    }

    public int getItemCount() {
        return items.size();
    }

    public long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Binds the item to the holder.
     *
     * @return the holder flags for the item (see {@link BaseViewHolder#flags})
     */
    public abstract int bindItem(BaseViewHolder holder, int position);

    public void onViewRecycled(BaseViewHolder holder) {
    }

    public boolean isSelectable(int position) {
        return true;
    }

    /**
     * Runs the action once the list is not computing a layout: at once when it can, else posted to
     * the list.
     */
    public final void post(Runnable action) {
        RecyclerList list = listFragment != null ? listFragment.recyclerList : null;
        if (list != null && list.isComputingLayout())
            list.post(action);
        else
            action.run();
    }

    @Override
    public void onClick(View view) {
        BaseViewHolder holder = (BaseViewHolder) RecyclerList.getItemInfo(view).holder;
        int position = holder != null ? holder.getBindingAdapterPosition() : RecyclerView.NO_POSITION;
        if (position != RecyclerView.NO_POSITION && listFragment != null)
            listFragment.onItemClick(position);
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * The RecyclerView.Adapter that serves the items of a RecyclerListAdapter.
     */
    public static final class ListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public final RecyclerListAdapter owner;

        public ListAdapter(RecyclerListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public final int getItemCount() {
            return owner.getItemCount();
        }

        @Override
        public final long getItemId(int position) {
            return owner.getItemId(position);
        }

        @Override
        public final int getItemViewType(int position) {
            return owner.getItemViewType(position);
        }

        @Override
        public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return owner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder holder, int position) {
            int flags = owner.bindItem(holder, position);
            holder.flags = flags;
            View view = holder.itemView;
            // Clicks reach the owner when the item is clickable, or in action mode when selectable.
            boolean clickable = (flags & 1) != 0 || ((flags & 256) != 0 && (owner.flags & 2) == 0);
            view.setOnClickListener(clickable ? owner : null);
            view.setClickable(clickable);
            boolean longClickable = (flags & 2) != 0 && (owner.flags & 2) != 0;
            view.setOnLongClickListener(longClickable ? owner : null);
            view.setLongClickable(longClickable);
        }

        @Override
        public final void onViewRecycled(BaseViewHolder holder) {
            owner.onViewRecycled(holder);
        }
    }
}
