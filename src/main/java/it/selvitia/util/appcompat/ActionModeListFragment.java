package it.selvitia.util.appcompat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.ListFragment;

/**
 * A long click puts the list in multiple choice mode and starts an action mode with this fragment
 * as callback. When the mode finishes, the list returns to no choice mode and long clicks are
 * enabled again.
 */
public abstract class ActionModeListFragment extends ListFragment
		implements AdapterView.OnItemLongClickListener, ActionMode.Callback {
	/**
	 * If true a long click on a list item will start an action mode
	 */
	public final boolean longClickable = true;

	/**
	 * The active action mode, or null if none.
	 */
	public ActionMode actionMode;

	/**
	 * Saves whether the action mode is active
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Only whether a mode is active is saved, under "ActionMode". This is the key read back in
		// onActivityCreated.
		outState.putBoolean("ActionMode", actionMode != null);
	}

	/**
	 * Configures long clicks on list items
	 */
	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		ListView listView = getListView();
		listView.setLongClickable(longClickable);
		if (longClickable) {
			listView.setOnItemLongClickListener(this);
		}
	}

	/**
	 * Restores the action mode if it was active when the state was saved.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null &&
				savedInstanceState.getBoolean("ActionMode", false)) {

			ListView listView = getListView();

			// Configure the states required by an action mode. These states are restored
			// when the action mode is destroyed
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			// Long clicks stay off while the mode is active, so a second long click cannot start
			// another mode.
			listView.setLongClickable(false);
			listView.invalidateViews();

			actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(this);
		}
	}

	/**
	 * Restores the state of the {@link ListView} items and the long click flag.
	 * Called when the action mode is finished.
	 */
	@Override
	public final void onDestroyActionMode(ActionMode actionMode) {
		ListView listView = getListView();

		// Replace all the states altered when the action mode started
		listView.setLongClickable(longClickable);
		listView.clearChoices();
		listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
		listView.invalidateViews();

		// With the field null, later clicks go to onNormalItemClick again.
		this.actionMode = null;
	}

	/**
	 * When a long click on a list item is detected starts an action mode,
	 * checks the item and updates the action mode.
	 * The callback is registered in {@link #onViewCreated(View, Bundle)} if {@link #longClickable} is true.
	 */
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ListView listView = getListView();

		// Configure the states required by an action mode. These states are restored
		// when the action mode is destroyed
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setLongClickable(false);
		listView.invalidateViews();

		actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(this);

		// Checking must come after the switch to multiple choice, because ListView ignores
		// setItemChecked while the choice mode is none.
		getListView().setItemChecked(position, true);
		// Runs after the item is checked, so the update sees the new selection.
		onPrepareActionMode(actionMode, actionMode.getMenu());
		// Returning true consumes the long click, so no ordinary item click follows it.
		return true;
	}

	/**
	 * When a click on a list item in normal mode is detected calls {@link #onNormalItemClick()}.
	 * When instead an action mode has been started it refreshes the item view and updates the mode.
	 */
	@Override
	public final void onListItemClick(ListView l, View v, int position, long id) {
		// While a mode is active, a click changes the item's checked state in multiple choice mode
		// instead of opening it.
		if (actionMode != null) {
			// Make sure the list item display is updated, then update the action mode
			ListAdapter adapter = l.getAdapter();
			adapter.getView(position, v, l);
			l.isItemChecked(position);
			onPrepareActionMode(actionMode, actionMode.getMenu());
		} else {
			onNormalItemClick();
		}
	}

	/**
	 * Called when a list item is clicked and no action mode is active.
	 */
	public abstract void onNormalItemClick();
}
