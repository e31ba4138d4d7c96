/*
 * Adds multi-select with an action mode to a recycler list adapter. A qualifying long click
 * records the item's position and asks the host activity to start an action mode with the fragment
 * as its callback. While actionMode is non-null, clicks toggle positions through setSelected,
 * which refreshes the row and re-prepares the action mode menu. updateCheckBox makes bound rows
 * reflect the selected set, and removeSelected deletes the chosen items. attachFragment must have
 * supplied an ActionModeRecyclerListFragment before any selection or removal is used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.view.ActionMode;

import it.selvitia.util.recyclerlist.ActionModeRecyclerListFragment;
import it.selvitia.util.recyclerlist.RecyclerList;
import it.selvitia.util.recyclerlist.RecyclerListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public abstract class RecyclerSelectionMode extends RecyclerListAdapter {
    public ActionMode actionMode;
    public ActionModeRecyclerListFragment fragment;

    /**
     * The TreeSet keeps positions sorted ascending, which removeSelected's index shifting and
     * getFirstSelectedPosition rely on.
     */
    public final TreeSet<Integer> selectedPositions;

    public RecyclerSelectionMode(Context context, boolean hasStableIds, int leftPadding, int rightPadding, int selectTouchSlop) {
        super(context, hasStableIds, leftPadding, rightPadding, selectTouchSlop);
        selectedPositions = new TreeSet<>();
    }

    @Override
    public final void attachFragment(RecyclerListFragment fragment) {
        // Any other fragment type is refused through ThrowingHelper, so fragment is only ever set
        // to an action-mode-capable one.
        if (fragment instanceof ActionModeRecyclerListFragment) {
            this.fragment = (ActionModeRecyclerListFragment) fragment;
            this.listFragment = fragment;
        } else {
            ThrowingHelper.throwUnsupported("Please provide the correct listener");
        }
    }

    @Override
    public final void onClick(View view) {
        // The holder is looked up only while an action mode exists, so outside one every click
        // falls through to the superclass.
        BaseViewHolder holder = this.actionMode != null ?
                (BaseViewHolder) RecyclerList.getItemInfo(view).holder : null;
        // Holders with bit 512 set in their flags are not toggled and get the normal click
        // handling instead.
        int d = holder != null ? holder.flags : 0;

        // While the action mode is active a click toggles the item's selection
        if (holder != null && (d & 512) == 0) {
            final int position = holder.getBindingAdapterPosition();
            final boolean selectState = !selectedPositions.contains(position);
            setSelected(position, selectState, true);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseViewHolder holder = (BaseViewHolder) RecyclerList.getItemInfo(view).holder;
        int d = holder.flags;

        // Both bits 0x100 and 0x2 must be set, since 0x102 is 258. Otherwise the superclass
        // handles the long click and it is reported as consumed.
        if ((d & 0x102) != 258) {
            super.onLongClick(view);
            return true;
        }

        SelectionState state = this.selectionState;
        int mode = state.mode;
        // A selection only starts when selectionState has no active holder in mode 1 or 2.
        // Otherwise false is returned and the long click is left unconsumed.
        if ((mode == 2 ? (BaseViewHolder) state.activeHolder : null) == null
                && (mode == 1 ? (BaseViewHolder) state.activeHolder : null) == null) {
            final int position = holder.getBindingAdapterPosition();
            // The position is added straight to the set without notifyItemChanged, because
            // startActionMode rebinds every row.
            selectedPositions.add(position);
            this.startActionMode();
            return true;
        }

        return false;
    }

    public final ArrayList removeSelected() {
        final TreeSet<Integer> positionsToRemove = this.selectedPositions;
        // The copy keeps the ascending order, and clearing the live set later does not affect it.
        final ArrayList removedItems = new ArrayList(positionsToRemove);
        ArrayList result = new ArrayList(removedItems.size());

        if (!removedItems.isEmpty()) {
            // Each earlier removal shifts the following positions down by one
            int offset = 0;
            Iterator iterator = removedItems.iterator();

            int i;
            while (iterator.hasNext()) {
                i = ((Integer) iterator.next()).intValue();
                // For example, selecting {2, 5, 7} removes index 2, then 5 - 1 = 4, then 7 - 2 =
                // 5. The result holds the items in their original position order.
                Object object = this.items.remove(i - offset++);
                result.add(object);
            }

            this.modified = true;
            this.post(new NotifyAdapterRunnable(this, 2));
        }

        // With an empty selection, no adapter or fragment notification happens and an empty list
        // is returned.
        if (!positionsToRemove.isEmpty()) {
            positionsToRemove.clear();
            this.fragment.onSelectionCleared();
        }

        return result;
    }

    public final void finishActionMode() {
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
    }

    public final int getFirstSelectedPosition() {
        final TreeSet<Integer> positions = this.selectedPositions;
        // Returns -1 when nothing is selected; otherwise the lowest selected position.
        return positions.isEmpty() ? -1 : positions.first();
    }

    public final boolean isActionModeActive() {
        return this.actionMode != null;
    }


    public final void setSelected(int position, boolean selected, final boolean notifyChange) {
        final TreeSet<Integer> positions = this.selectedPositions;
        // Selecting an already selected position, or deselecting an unselected one, returns early
        // with no notification.
        if (positions.contains(position) == selected) {
            return;
        }

        if (selected) {
            positions.add(position);
        } else {
            positions.remove(position);
        }

        if (notifyChange) {
            this.adapter.notifyItemChanged(position);
        }

        final ActionModeRecyclerListFragment fragmentCopy = this.fragment;
        // The action mode is read through the fragment's selectionAdapter. When one is present,
        // re-preparing it lets its menu reflect the new selection.
        final ActionMode fragmentActionMode = fragmentCopy.selectionAdapter.actionMode;
        if (fragmentActionMode != null) {
            fragmentCopy.prepareActionMode(fragmentActionMode, fragmentActionMode.getMenu());
        }
    }

    public final void updateCheckBox(int position, CheckBox checkBox, ImageView imageView) {
        final boolean isActionModeActive = isActionModeActive();
        if (isActionModeActive) {
            boolean checked = selectedPositions.contains(position);
            // This is true when a checked checkbox that is not visible is being unchecked.
            // jumpDrawablesToCurrentState then shows the new state without a transition.
            final boolean playAnim = !checked && checkBox.isChecked() && checkBox.getVisibility() != View.VISIBLE;
            checkBox.setChecked(checked);

            if (playAnim) {
                checkBox.jumpDrawablesToCurrentState();
            }
        }

        // The checkbox is shown in action mode and the image otherwise, so only one of the two is
        // visible at a time.
        checkBox.setVisibility(isActionModeActive ? View.VISIBLE : View.GONE);
        imageView.setVisibility(isActionModeActive ? View.GONE : View.VISIBLE);
    }

    public final void startActionMode() {
        ActionModeRecyclerListFragment fragmentCopy = this.fragment;
        InsetsActivity activity = fragmentCopy.getHostActivity();
        // The fragment serves as the action mode callback. The returned mode is stored so that
        // isActionModeActive and onClick see it.
        this.actionMode = activity.startSupportActionMode(fragmentCopy);
        // Clears bit 2 of the adapter flags, then rebinds every row so each one shows its
        // checkbox.
        this.flags &= ~2;
        this.adapter.notifyDataSetChanged();
    }
}
