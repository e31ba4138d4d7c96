/*
 * Searches a folder tree in the background for files whose base name contains the query, ignoring
 * case, and feeds the results to the shared view model. Folders come off a queue, and each
 * folder's sorted subfolders go to its front, so the walk is depth first. Child lists are cached
 * by uri in the view model's memoryCache. Matches pass through the filter, lose disabled entries
 * and follow a header row for their folder. Partial lists are published one at a time, at least
 * 300 ms apart, and progress or final results are dropped once currentTask is another task.
 */
package it.selvitia.filechooser;

import android.net.Uri;

import it.selvitia.util.file.StorageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BackgroundTaskResult;
import unnamed.BackgroundTask2;
import unnamed.FileNameUtils;

public final class FileListSearchTask extends BackgroundTask2
{
	public final LinkedList<StorageItem> pendingItems;
	public final String query;
	public final MediaFileInfoLoader viewModel;
	/**
	 * Written by onProgressUpdate and read by doInBackground on another thread, hence volatile.
	 * True means no partial list is still waiting to be applied.
	 */
	public volatile boolean firstPublish;
	/**
	 * Earliest time for the next partial publish: 300 ms after the previous one was applied.
	 */
	public volatile long nextPublishTime;

	public FileListSearchTask(MediaFileInfoLoader model, FileListFilter filter, StorageItem item, String query)
	{
		super(filter, item);
		firstPublish = true;
		nextPublishTime = 0L;
		pendingItems = new LinkedList<>();
		viewModel = model;
		this.query = query;
		// The search starts with only the root folder queued.
		pendingItems.add(item);
	}

	@Override
	public final Object doInBackground(Object[] params)
	{
		String lowerQuery = query.toLowerCase();
		List<FileListItem> results = new ArrayList<>();
		List<StorageItem> directories = new ArrayList<>();
		List<StorageItem> filesChildren = new ArrayList<>();
		int lastPublishedSize = 0;

		while (!cancelled.get() && !pendingItems.isEmpty())
		{
			StorageItem item = pendingItems.removeFirst();

			// Read the children from the cache or from storage
			Uri uri = item.uri;
			Map cache = viewModel.memoryCache.asMap();
			// A cached child list is reused; otherwise children are read from storage and cached,
			// and a null read removes the entry.
			List<StorageItem> children = (List<StorageItem>) cache.get(uri);

			if (children == null)
			{
				children = item.listChildren();

				if (children != null)
					cache.put(uri, children);
				else
					cache.remove(uri);
			}

			if (children != null)
			{
				// Add all children directories at the beginning of the fifo queue
				for (StorageItem child : children)
				{
					if (child.isDirectory())
						directories.add(child);
				}

				Collections.sort(directories, MediaFileInfoLoader.PRIMARY_QUEUE);
				// For example, queue [A] where A has subfolders B and C becomes [B, C]; if B holds
				// D, the queue becomes [D, C], so each branch finishes before its siblings.
				pendingItems.addAll(0, directories);
				directories.clear();

				// Collect children files to search here
				for (StorageItem child : children)
				{
					String name = FileNameUtils.getBaseName(child.getName());

					// Only the base name is matched, so text in the extension never matches the
					// query.
					if ((name != null) && (name.toLowerCase().contains(lowerQuery)))
						filesChildren.add(child);
				}

				// Filter children files
				List<FileListItem> results3 = filter.filter(filesChildren);
				// filesChildren is reused for every folder, so it is emptied here. The filtered
				// rows lose disabled entries and are sorted with TERTIARY_QUEUE when flag 0x40 is
				// set, else SECONDARY_QUEUE.
				filesChildren.clear();

				// Never show disabled files here
				for (int i = results3.size() - 1; i >= 0; i--)
				{
					if (((FileListItem)results3.get(i)).getType() == FileListItem.FileItemType.DISABLED_TYPE)
						results3.remove(i);
				}

				// Ensure sort order
				Collections.sort(results3, (viewModel.requestLimit & 0x40) != 0 ? MediaFileInfoLoader.TERTIARY_QUEUE : MediaFileInfoLoader.SECONDARY_QUEUE);

				// Append with a heading if we have valid files
				if (!results3.isEmpty())
				{
					results.add(new FileListItem(item, FileListItem.FileItemType.HEADER_TYPE, 0, 0));
					results.addAll(results3);
				}

				// Publish results for display
				if ((lastPublishedSize < results.size()) && firstPublish && (nextPublishTime <= System.currentTimeMillis()))
				{
					// Publishes only when new rows exist, the previous partial list has been
					// applied and 300 ms have passed. A copy is sent so later appends do not
					// change the list being shown.
					lastPublishedSize = results.size();
					firstPublish = false;
					List<FileListItem> partialResults = new ArrayList<>(results);
					List<Object>[] progress = new List[] { partialResults };

					if (!cancelled.get())
						handler.obtainMessage(2, new BackgroundTaskResult(this, progress)).sendToTarget();
				}
			}
		}

		// A cancelled search returns the rows gathered so far.
		return results;
	}

	@Override
	public final void onPostExecute(Object results)
	{
		// A newer task may have replaced this one, and its results must not be overwritten.
		if (viewModel.currentTask != this)
			return;

		viewModel.currentTask = null;
		viewModel.mediaInfoCache.setValue(FileListViewModel$ListState.SEARCH);
		viewModel.fileInfoCache.setValue((List<FileListItem>)(List<?>)results);
	}

	@Override
	public final void onPreExecute()
	{
		// Runs before the background work: it records the folder and query, and clears the list so
		// SEARCH_LOADING shows with no rows.
		viewModel.currentItem = folder;
		viewModel.currentPath = query;
		viewModel.mediaInfoCache.setValue(FileListViewModel$ListState.SEARCH_LOADING);
		viewModel.fileInfoCache.setValue(null);
	}

	@Override
	public final void onProgressUpdate(Object[] updates)
	{
		if (viewModel.currentTask != this)
			return;

		viewModel.fileInfoCache.setValue((List<FileListItem>)(List<?>)updates[0]);
		// Reopens publishing and sets the next allowed time 300 ms from now.
		nextPublishTime = System.currentTimeMillis() + 300L;
		firstPublish = true;
	}

}
