/*
 * Lists a folder's children, filters and sorts them, and hands the result to the loader it was
 * given. onPreExecute makes the folder the loader's current item and publishes a loading state
 * with no items. doInBackground reuses the loader's memory cache, keyed by the folder uri, and
 * lists the folder only on a miss; it then finds initialItem's position in the sorted list.
 * onPostExecute publishes the list and that index only while the loader's currentTask is still
 * this task.
 */
package unnamed;

import android.net.Uri;

import it.selvitia.filechooser.FileListFilter;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.filechooser.MediaFileInfoLoader;
import it.selvitia.filechooser.FileListViewModel$ListState;
import it.selvitia.util.file.StorageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//디렉토리리스트, 디렉토리를 리스팅하는 '배경실행'
//디렉토리를 리스팅 하고 필터링하여 정렬.
//폴더를 currentItem 으로 지정하고 initialItem 의 위치를 찾는다.
public final class DirectoryListTask extends BackgroundTask2 {

	public final MediaFileInfoLoader viewModel;
	public final StorageItem initialItem;
	/**
	 * Stays -1 when initialItem is null, is absent from the filtered list, or the listing failed.
	 */
	public int selectedIndex = -1;

	public DirectoryListTask(MediaFileInfoLoader viewModel,
			FileListFilter filter, StorageItem directory,
			StorageItem initialItem) {
		super(filter, directory);
		this.viewModel = viewModel;
		this.initialItem = initialItem;
	}

	@Override
	public final void onPreExecute() {
		MediaFileInfoLoader viewModel = this.viewModel;
		viewModel.currentItem = folder;
		viewModel.currentPath = null;
		viewModel.mediaInfoCache.setValue(FileListViewModel$ListState.DIRECTORY_LOADING);
		viewModel.fileInfoCache.setValue(null);
	}

	@Override
	public final Object doInBackground(Object[] params) {
		MediaFileInfoLoader viewModel = this.viewModel;

		// Retrieve children from cache or loading them from
		// folder
		Uri directoryUri = folder.uri;
		List childs = (List) viewModel.memoryCache.getIfPresent(directoryUri);
		if (childs == null) {
			childs = folder.listChildren();
			if (childs != null) {
				viewModel.memoryCache.put(directoryUri, childs);
			} else {
				// A null listing is not cached, so the next request for this uri lists the folder
				// again.
				viewModel.memoryCache.invalidate(directoryUri);
			}
		}

		if (childs == null) {
			childs = new ArrayList<>();
		} else {
			// Filter list
			childs = filter.filter(childs);
			
			// Sort list
			Collections.sort(childs, (viewModel.requestLimit & 0x40) != 0 ? MediaFileInfoLoader.TERTIARY_QUEUE : MediaFileInfoLoader.SECONDARY_QUEUE);
			
			// Find initial item
			if (initialItem != null) {
				// Counts positions in the filtered, sorted list: an initial item sorted third
				// gives selectedIndex 2.
				int i = 0;
				for (FileListItem item : (List<FileListItem>) childs) {
					if (initialItem.equals(item.getStorageItem())) {
						selectedIndex = i;
						break;
					}
					i++;
				}
			}
		}
		
		return childs;
	}

	@Override
	public final void onPostExecute(Object result) {
		List items = (List) result;
		final MediaFileInfoLoader viewModel = this.viewModel;
		// A newer task has replaced this one, so this task's result is dropped.
		if (viewModel.currentTask != this) {
			return;
		}

		viewModel.currentTask = null;
		viewModel.currentIndex = selectedIndex;

		viewModel.mediaInfoCache.setValue(FileListViewModel$ListState.DIRECTORY);
		viewModel.fileInfoCache.setValue(items);
	}
}
