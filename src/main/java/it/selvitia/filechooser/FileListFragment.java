/*
 * Shows one directory, or a set of search results, in a recycler list and turns user actions into
 * results for the host FileListActivity. The activity-scoped view model holds the current item,
 * the flags (requestLimit), the roots and the live data this fragment observes. It is fetched in
 * onViewCreated and must exist before navigateTo or isValidItem run. navigateTo resolves the
 * requested item through getValidParentItem's fallback chain and starts a DirectoryListTask. Taps
 * return one item; the action-mode menu accepts, selects all, renames or deletes; a full swipe
 * removes a row and asks for confirmation.
 */
package it.selvitia.filechooser;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemFile;
import it.selvitia.util.recyclerlist.ActionModeRecyclerListFragment;
import it.selvitia.util.recyclerlist.RecyclerList;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;
import me.zhanghai.android.fastscroll.PopupStyles;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import unnamed.DebugFlags;
import unnamed.DirectoryListTask;
import unnamed.FileNameLabelProvider;
import unnamed.FileListObserver;
import unnamed.FileNameUtils;
import unnamed.FileSpec;
import unnamed.AttrColorUtils;
import unnamed.InsetsActivity;
import unnamed.LayoutObserver;
import unnamed.NotifyAdapterRunnable;
import unnamed.SwipeTouchCallback;
import unnamed.TypePredicate;
import unnamed.BaseInsertAdapter;

public class FileListFragment extends ActionModeRecyclerListFragment
{
	public	FileListAdapter adapter;
	public	String emptyDirectoryText;
	public	String noResultsText;
	/**
	 * Fetched from the activity's ViewModelProvider, so it is shared with the activity and
	 * outlives this fragment's view.
	 */
	public	MediaFileInfoLoader viewModel;
	/**
	 * Set in onAttach; receives the selected items.
	 */
	public	FileListActivity activity;

	public FileListFragment()
	{
	}

	/**
	 * Never returns null, because each fallback is tried only when the step before produced
	 * nothing. For example, a file item for /storage/x/Music/gone/a.mid walks up to
	 * /storage/x/Music if that exists, and is kept only if isValidItem accepts it.
	 */
	public final StorageItem getValidParentItem(StorageItem item)
	{
		if (item instanceof StorageItemFile)
		{
			// Walk up to the first existing directory
			while (item != null && !item.getFile().exists())
				item = item.getParent();

			// Use the parent item instance when it refers to the same file
			if (item != null && viewModel.parentItem != null && item.getFile().equals(viewModel.parentItem.getFile()))
				item = viewModel.parentItem;
		}

		// Ensure that the folder returned is accepted
		if (!isValidItem(item))
			item = null;

		// Replace invalid directories with the current parent item
		if (item == null)
			item = viewModel.parentItem;

		// If current parent item is null replace with the first visible disk root
		if (item == null)
		{
			// Roots come from the current value of the executor's volumes live data.
			List<FileSpec> fileCache = viewModel.executor.volumes.getValue();

			if (!fileCache.isEmpty())
			{
				File dir = fileCache.get(0).file;
				item = new StorageItemFile(dir);
			}
		}

		// If does not even exist the startup directory replace with file system root
		if (item == null)
		{
			File file = new File("/");
			item = new StorageItemFile(file);
		}

		return item;
	}

	/**
	 * initialSelection applies only when the resolved item is a directory; a file instead becomes
	 * the selection and its parent becomes the directory.
	 */
	public final void navigateTo(StorageItem initialItem, StorageItem initialSelection)
	{
		StorageItem dirItem = getValidParentItem(initialItem);
		StorageItem selectItem;

		// If the requested item is not a directory use its parent and select it
		if (!dirItem.isDirectory())
		{
			selectItem = dirItem;
			dirItem = selectItem.getParent();

			// A file with no parent cannot be shown inside a folder, so the selection is dropped
			// and the fallback chain picks the directory.
			if (dirItem == null)
			{
				selectItem = null;
				dirItem = getValidParentItem(null);
			}
		}
		else
		{
			selectItem = initialSelection;
		}

		// When this directory is already shown nothing reloads, and the requested selection is not
		// applied either.
		if (dirItem.equals(viewModel.currentItem))
			return;

		// The task lists dirItem through the view model's filter and carries selectItem along with
		// it.
		viewModel.executeTask(new DirectoryListTask(viewModel, viewModel.filter, dirItem, selectItem));
	}

	@Override
	public final void onAttach(@NonNull Context context)
	{
		super.onAttach(context);

		if (DebugFlags.enabled)
			Log.d("FileListFragment", "onAttach");

		// Check that owner implements required callback
		Context host = getActivity();

		// The host must be a FileListActivity; any other activity fails here at attach time, with
		// the host named in the message.
		try
		{
			activity = (FileListActivity)host;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(host + " must implement FileListFragment.Callbacks");
		}
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		if (DebugFlags.enabled)
			Log.d("FileListFragment", "onViewCreated");

		// Obtain fragment's view model
		ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
		// Scoped to the activity, so all fragments of that activity share the same state.
		viewModel = viewModelProvider.get(MediaFileInfoLoader.class);

		// Set up the fast scroller
		RecyclerList listView = recyclerList;
		// The built-in scrollbar is turned off so only the fast scroller's track and thumb show.
		listView.setVerticalScrollBarEnabled(false);
		FastScrollerBuilder fastScrollerBuilder = new FastScrollerBuilder(listView);
		fastScrollerBuilder.setTrackDrawable(AttrColorUtils.getDrawable(R.drawable.afs_md2_track, listView.getContext()));
		fastScrollerBuilder.setThumbDrawable(AttrColorUtils.getDrawable(R.drawable.afs_md2_thumb, listView.getContext()));
		fastScrollerBuilder.setPopupStyle(PopupStyles.DEFAULT);
		// The popup label shown beside the scroll thumb comes from FileNameLabelProvider.
		fastScrollerBuilder.setPopupTextProvider(new FileNameLabelProvider(this, listView));
		FastScroller fastScroller = fastScrollerBuilder.build();
		// The fast scroller is handed to a LayoutObserver on mediaInfoCache, the live data that
		// the tasks set to list states such as SEARCH and SEARCH_LOADING.
		viewModel.mediaInfoCache.observe(getViewLifecycleOwner(), new LayoutObserver(listView, 14, fastScroller));

		// Set strings
		emptyDirectoryText = getString(R.string.file_list_empty_directory);
		noResultsText = getString(R.string.file_list_no_search_results);

		// Set the layout manager
		LinearLayoutManager mgr = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		setLayoutManager(mgr);

		// Set the adapter
		TypedArray swipeColorAttrState = requireActivity().getTheme().obtainStyledAttributes(new int[] { R.attr.fileListDeleteSwipeColorId });
		// Resolves the swipe colour resource from the theme attribute, or 0 when the attribute is
		// unset; the TypedArray is recycled right after reading.
		int swipeColor = swipeColorAttrState.getResourceId(0, 0);
		swipeColorAttrState.recycle();

		// requestLimit doubles as the adapter's flags, and document mode is on when the view model
		// has no parentItem.
		adapter = new FileListAdapter(getContext(), viewModel.requestLimit, viewModel.parentItem == null, swipeColor, viewModel.helper);
		baseAdapter = adapter;
		setAdapter(adapter);

		// Set swipe to dismiss
		attachTouchCallback(new SwipeTouchCallback(getContext()));

		// Observe the file list live data
		viewModel.fileInfoCache.observe(getViewLifecycleOwner(), new FileListObserver(this, 0));

		// Observe the list of roots
		viewModel.executor.volumes.observe(getViewLifecycleOwner(), new FileListObserver(this, 1));
	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu)
	{
		requireActivity().getMenuInflater().inflate(R.menu.file_list_toolbar_action_menu, menu);
		mode.setTitleOptionalHint(true);
		return true;
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu)
	{
		// The title shows the selection count using the zero, one or many form of the string.
		int selectedCount = adapter.selectedPositions.size();

		mode.setTitle(getPluralString(selectedCount, R.string.file_list_selected_0, R.string.file_list_selected_1, R.string.file_list_selected_n));

		// Flag 8 enables multiple selection: accept appears with at least one row selected, and
		// select-all appears always. For example, requestLimit 0x38 with one row selected shows
		// accept, toggle, rename and delete, with the last two in the overflow menu. Without flag
		// 8, rename and delete sit in the bar.
		boolean showCheckbox = (viewModel.requestLimit & 8) != 0;

		BaseInsertAdapter.setMenuItemVisible(menu, R.id.accept, showCheckbox && (selectedCount > 0));
		BaseInsertAdapter.setMenuItemVisible(menu, R.id.toggle_checkbox, showCheckbox);

		// Rename needs flag 0x20 and exactly one selected row; delete needs flag 0x10 and at least
		// one.
		boolean canRename = ((viewModel.requestLimit & 0x20) != 0) && (selectedCount == 1);
		MenuItem item = menu.findItem(R.id.rename);
		item.setEnabled(canRename);
		item.setVisible(canRename);

		boolean canDelete = ((viewModel.requestLimit & 0x10) != 0) && (selectedCount > 0);
		MenuItem deleteItem = menu.findItem(R.id.delete);
		deleteItem.setEnabled(canDelete);
		deleteItem.setVisible(canDelete);

		item.setShowAsAction(showCheckbox ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
		deleteItem.setShowAsAction(showCheckbox ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		int itemId = item.getItemId();

		if (itemId == R.id.accept)
		{
			// The selection is copied before finishActionMode, so results are built in ascending
			// position order from a fixed snapshot.
			TreeSet<Integer> selection = new TreeSet<>(adapter.selectedPositions);
			ArrayList<StorageItem> results = new ArrayList<>(selection.size());

			for (int one : selection)
				results.add(((FileListItem) adapter.getItem(one)).getStorageItem());

			adapter.finishActionMode();
			activity.onItemsSelected(results);
			return true;
		}

		if (itemId == R.id.toggle_checkbox)
		{
			// Counts the rows matching TypePredicate(0) and compares that with the selection size
			// to choose between clearing and selecting.
			int totalEnabledCount = (int)adapter.getItems().stream().filter(new TypePredicate(0)).count();
			int selectedCount = adapter.selectedPositions.size();

			// For example, with 3 counted rows and 3 selected the selection is cleared; with 1
			// selected, every ENABLED_TYPE row becomes selected.
			if (selectedCount == totalEnabledCount)
			{
				// Deselect everything
				TreeSet<Integer> selection = adapter.selectedPositions;

				// When both counts are 0 nothing changes, and the click is still reported as
				// handled.
				if (!selection.isEmpty())
				{
					selection.clear();
					adapter.listFragment.updateActionMode();
					adapter.post(new NotifyAdapterRunnable(adapter, 2));
					return true;
				}
			}
			else
			{
				// Select all the enabled items
				TreeSet<Integer> selection = adapter.selectedPositions;
				List<?> items = adapter.getItems();

				if (!items.isEmpty())
				{
					// Clearing first means only ENABLED_TYPE positions stay selected afterwards.
					selection.clear();

					for (int i = 0; i < items.size(); i++)
					{
						if (((FileListItem)items.get(i)).getType() == FileListItem.FileItemType.ENABLED_TYPE)
							selection.add(i);
					}

					adapter.listFragment.updateActionMode();
					adapter.post(new NotifyAdapterRunnable(adapter, 1));
				}
			}

			return true;
		}

		if (itemId == R.id.delete)
		{
			// Delete only opens a confirmation dialog; its message names the file for one row, or
			// gives the count for several.
			InsetsActivity tmpActivity = (InsetsActivity)getActivity();
			TreeSet<Integer> selection = new TreeSet<>(adapter.selectedPositions);

			Bundle state = new Bundle();

			if (selection.size() == 1)
			{
				String fileName = ((FileListItem) ((FileListActivity)tmpActivity).fragment.adapter.getItem(selection.first())).getStorageItem().getName();
				state.putString("it.selvitia.filechooser.message", tmpActivity.getString(R.string.file_list_delete_request_1, fileName));
			}
			else
			{
				state.putString("it.selvitia.filechooser.message", tmpActivity.getString(R.string.file_list_delete_request_n, selection.size()));
			}

			new FileListDeleteSelectedDialog().showDialogWhenReady(tmpActivity, "FILE_LIST_DELETE_DIALOG", state);
		}
		else if (itemId == R.id.rename)
		{
			InsetsActivity tmpActivity = (InsetsActivity)getActivity();
			// Rename acts on the first selected position, which canRename already limited to a
			// single row.
			int position = adapter.getFirstSelectedPosition();

			Bundle state = new Bundle();
			state.putInt("it.selvitia.filechooser.position", position);
			state.putString("it.selvitia.filechooser.name", ((FileListItem) ((FileListActivity)tmpActivity).fragment.adapter.getItem(position)).getStorageItem().getName());
			new FileListRenameDialog().showDialogWhenReady(tmpActivity, "FILE_LIST_EDIT_NAME_DIALOG", state);
		}

		// Delete and rename return false after opening their dialogs, while accept and toggle
		// report the click as handled.
		return false;
	}

	@Override
	public final void onItemClick(int position)
	{
		FileListItem item = (FileListItem)adapter.getItem(position);
		// A tap delivers a one-item list, the same shape that accept delivers.
		ArrayList<StorageItem> results = new ArrayList<>(Collections.singletonList(item.getStorageItem()));
		activity.onItemsSelected(results);
	}

	@Override
	public final boolean onItemSwiped(int position, boolean complete)
	{
		// If the user swiped to a length enough to delete
		// Show a confirmation dialog
		if (complete)
		{
			InsetsActivity tmpActivity = (InsetsActivity)getActivity();

			Bundle state = new Bundle();
			// Position and name are read before removeItem, because removal shifts later rows and
			// the dialog needs this row's data.
			state.putInt("it.selvitia.filechooser.position", position);
			state.putString("it.selvitia.filechooser.name", ((FileListItem) ((FileListActivity)tmpActivity).fragment.adapter.getItem(position)).getStorageItem().getName());
			// The row leaves the list at once, before the user confirms; the dialog gets its old
			// position and name.
			adapter.removeItem(position);
			new FileListDeletePositionDialog().showDialogWhenReady(tmpActivity, "FILE_LIST_DELETE_DIALOG", state);
		}

		// Returning complete tells the caller whether the swipe was acted on.
		return complete;
	}

	/**
	 * Decides whether an item may be shown; any non-null item that is not file-based passes.
	 */
	public final boolean isValidItem(StorageItem item)
	{
		// Null items are not accepted
		if (item == null)
			return false;

		// Folder items on file bases must exist
		if (item instanceof StorageItemFile)
		{
			File file = item.getFile();

			if (file == null || !file.exists())
				return false;

			// When restricted only the parent item or, with flag 1, one of the roots is accepted
			if ((viewModel.requestLimit & 2) != 0)
			{
				// For example, with requestLimit 3 the parent item's folder or any root is
				// accepted and a subfolder is rejected; with 2 alone, only the parent folder
				// passes.
				if ((viewModel.parentItem != null) && (viewModel.parentItem.getFile() != null) && FileNameUtils.isSameFile(viewModel.parentItem.getFile(), file))
					return true;

				if ((viewModel.requestLimit & 1) != 0)
				{
					for (FileSpec item2 : viewModel.executor.volumes.getValue())
					{
						if (FileNameUtils.isSameFile(item2.file, file))
							return true;
					}
				}

				return false;
			}
		}

		// Other items do not require further checks
		return true;
	}

}
