package it.selvitia.util.recyclerlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.midi.R;

import unnamed.RecyclerListAdapter;

/**
 * A fragment showing a RecyclerList with an optional empty text. The layout must hold a
 * RecyclerList with id recyclerlist; a TextView with id recyclerlist_empty shows the empty text.
 */
public class RecyclerListFragment extends Fragment {

    public RecyclerList recyclerList;
    public TextView emptyView;
    public RecyclerListAdapter baseAdapter;
    public CharSequence emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerList = view.findViewById(R.id.recyclerlist);
        emptyView = view.findViewById(R.id.recyclerlist_empty);
        if (emptyView != null)
            emptyView.setText(emptyText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerList = null;
        emptyView = null;
    }

    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerList.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerListAdapter adapter) {
        baseAdapter = adapter;
        adapter.attachFragment(this);
        recyclerList.setAdapter(adapter.adapter);
        updateEmptyView();
    }

    public final void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerList.addItemDecoration(decoration);
    }

    /**
     * Attaches an item touch helper with the given callback (drag and swipe) to the list.
     */
    public final ItemTouchHelper attachTouchCallback(ItemTouchHelper.Callback callback) {
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerList);
        return helper;
    }

    public final void setEmptyText(CharSequence text) {
        emptyText = text;
        if (emptyView != null)
            emptyView.setText(text);
        updateEmptyView();
    }

    /**
     * Shows the empty text only when the adapter has no items.
     */
    public final void updateEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(baseAdapter != null && baseAdapter.getItemCount() == 0 && emptyText != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Called after the selection of the items changed; a list with an action mode updates it.
     */
    public void updateActionMode() {
    }

    /**
     * Called when an item is clicked.
     */
    public void onItemClick(int position) {
    }

    /**
     * Called when an item reports a change event.
     */
    public void onItemChanged(int position, Object event) {
    }

    /**
     * Called when an item has been swiped out.
     *
     * @return true if the item is removed
     */
    public boolean onItemSwiped(int position, boolean toLeft) {
        return false;
    }

    /**
     * Called after an item has been dragged from one position to another.
     */
    public void onItemMoved(int from, int to) {
    }

    /**
     * Called when an item is dismissed; isDialog tells a dismissal confirmed by the user.
     *
     * @return true if the item is removed
     */
    public boolean onItemDismissed(int position, boolean isDialog) {
        return false;
    }
}
