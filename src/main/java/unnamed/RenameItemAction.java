/*
 * Handles a rename result for the file list activity. It builds the new name from oldName and the
 * optional extension and asks the adapter item's StorageItem to rename itself. On success it swaps
 * a new FileListItem, keeping type, icon and tint, into the view model's cached list and refreshes
 * the adapter. On failure it shows a toast. The memory cache is invalidated in both cases.
 */
package unnamed;

import android.widget.Toast;

import it.selvitia.filechooser.FileListActivity;
import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.filechooser.MediaFileInfoLoader;
import it.selvitia.midi.R;
import it.selvitia.util.file.StorageItem;

import java.util.List;

/**
 * File list activity action of renaming a file.
 * 
 */
public final class RenameItemAction implements ActivityAction {
	// -----------------------------------------------------------------------------------------------
	// RenameFile
	// -----------------------------------------------------------------------------------------------
	public final String skipName;
	public final String extension;
	public final String oldName;
	public final int position;

	public RenameItemAction(String itemName, int position, String skipName, String extension) {
		this.oldName = itemName;
		this.skipName = skipName;
		this.position = position;
		this.extension = extension;
	}

	@Override

	public void onResult(InsetsActivity activity) {
		// A result equal to skipName ends the action with no rename and no cache invalidation.
		if (oldName.equals(skipName))
			return;

		FileListFragment handler = ((FileListActivity) activity).fragment;

		// For example, "song" with extension "mid" becomes "song.mid", and an empty extension
		// leaves "song".
		String newName = oldName + (this.extension.length() > 0 ? "." + this.extension : "");
		FileListItem item = (FileListItem) handler.adapter.getItem(position);
		StorageItem newStorageItem = item.getStorageItem().rename(newName);
		// A null result from rename is treated as failure.
		if (newStorageItem != null) {
			MediaFileInfoLoader viewModel = handler.viewModel;
			FileListItem newItem = new FileListItem(newStorageItem, item.getType(), item.getIconId(), item.getIconTint());
			PendingList list = viewModel.fileInfoCache;
			List currentList = (List) list.getValue();
			if (currentList != null) {
				// indexOf relies on FileListItem equality; if the old item is not found the list
				// is left as is, but the adapter is still refreshed.
				int index = currentList.indexOf(item);
				if (index != -1) {
					currentList.set(index, newItem);
					// The same list object, now changed, is passed back through setValue.
					list.setValue(currentList);
				}
			}
			handler.adapter.refresh();
		} else {
			Toast.makeText(handler.requireContext(), R.string.file_list_rename_error, Toast.LENGTH_SHORT).show();
		}
		handler.viewModel.memoryCache.invalidateAll();
	}
}
