package it.selvitia.util.recyclerlist;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

import unnamed.ActionModeCallback;
import unnamed.InsetsActivity;
import unnamed.RecyclerListAdapter;
import unnamed.RecyclerSelectionMode;

/**
 * A RecyclerListFragment whose items can be selected in an action mode. The fragment is the
 * action mode callback; subclasses give the menu and handle its items.
 */
public abstract class ActionModeRecyclerListFragment extends RecyclerListFragment implements ActionModeCallback {

    public RecyclerSelectionMode selectionAdapter;

    @Override
    public void setAdapter(RecyclerListAdapter adapter) {
        if (adapter instanceof RecyclerSelectionMode)
            selectionAdapter = (RecyclerSelectionMode) adapter;
        super.setAdapter(adapter);
    }

    public final InsetsActivity getHostActivity() {
        return (InsetsActivity) requireActivity();
    }

    /**
     * Updates the action mode after a change of the selection.
     */
    public final void prepareActionMode(ActionMode mode, Menu menu) {
        onPrepareActionMode(mode, menu);
    }

    @Override
    public void updateActionMode() {
        ActionMode mode = selectionAdapter != null ? selectionAdapter.actionMode : null;
        if (mode != null)
            prepareActionMode(mode, mode.getMenu());
    }

    /**
     * Called when the selection became empty: the action mode ends.
     */
    public void onSelectionCleared() {
        if (selectionAdapter != null)
            selectionAdapter.finishActionMode();
    }

    /**
     * @return the string for the count: zeroId for 0, oneId for 1, else manyId formatted with the
     * count
     */
    public final String getPluralString(int count, int zeroId, int oneId, int manyId) {
        if (count == 0)
            return getString(zeroId);
        if (count == 1)
            return getString(oneId);
        return getString(manyId, count);
    }

    /**
     * The action mode ended: the selection is cleared and long clicks are allowed again.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        RecyclerSelectionMode adapter = selectionAdapter;
        if (adapter != null) {
            adapter.actionMode = null;
            adapter.selectedPositions.clear();
            adapter.flags |= 2;
            adapter.adapter.notifyDataSetChanged();
        }
    }
}
