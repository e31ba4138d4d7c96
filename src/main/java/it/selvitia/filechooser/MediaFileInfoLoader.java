/*
 * Holds the state of a file-list screen as a ViewModel that survives configuration changes: the
 * folder or search being shown, the task that lists it and a weight-bounded in-memory cache. Each
 * listing goes through executeTask, which keeps one current background task and cancels the one it
 * replaces. reload empties the memory cache and reruns either a search or a plain folder listing
 * for currentItem. When the ViewModel is cleared, it cancels its own task and resets the shared
 * media loader's queues and cache.
 */
package it.selvitia.filechooser;

import android.util.Log;
import android.util.LruCache;

import androidx.lifecycle.ViewModel;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import it.selvitia.util.file.StorageItem;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import unnamed.BackgroundTask;
import unnamed.BackgroundTask2;
import unnamed.DebugFlags;
import unnamed.DirectoryListTask;
import unnamed.EntryWeigher;
import unnamed.StorageVolumeHandler;
import unnamed.LayoutChangeCallback;
import unnamed.MediaAnalysisTask;
import unnamed.PendingList;
import unnamed.ResponseBuilder;
import unnamed.SortComparator;

public final class MediaFileInfoLoader extends ViewModel {

	public static final SortComparator PRIMARY_QUEUE = new SortComparator(18);
	public static final SortComparator SECONDARY_QUEUE = new SortComparator(19);
	public static final SortComparator TERTIARY_QUEUE = new SortComparator(20);

	public final StorageItem source;
	public final StorageItem parentItem;
	public final FileListFilter filter;
	public final int requestLimit;
	public final FileListHelper helper;

	public final StorageVolumeHandler executor = StorageVolumeHandler.getInstance();
	public final PendingList fileInfoCache = new PendingList();
	public final PendingList mediaInfoCache = new PendingList();

	public int currentIndex = -1;
	public BackgroundTask2 currentTask;
	public String currentPath;
	public StorageItem currentItem;

	public final Cache memoryCache;

	public MediaFileInfoLoader(StorageItem source, StorageItem parentItem,
			FileListFilter filter, int requestLimit, FileListHelper helper) {

		this.source = source;
		this.parentItem = parentItem;
		this.filter = filter;
		this.requestLimit = requestLimit;
		this.helper = helper;

		// Capacity is measured in weights rather than entries: eviction begins once the weights
		// that EntryWeigher assigns add up past 20000.
		CacheBuilder cacheBuilder = CacheBuilder.newBuilder();
		cacheBuilder.maximumWeight(20000L);
		cacheBuilder.weigher(new EntryWeigher());
		memoryCache = cacheBuilder.build();
	}

	/**
	 * The new task is stored before the old one is cancelled, so currentTask always names the
	 * latest request; the old task gets cancel(false) and is not interrupted.
	 */
	public final void executeTask(BackgroundTask2 task) {
		final BackgroundTask oldTask = currentTask;
		currentTask = task;
		if (oldTask != null) {
			oldTask.cancel(false);
		}
		currentTask.execute(new Void[0]);
	}

	/**
	 * Lists the current folder (or runs the current search) again, reading the storage anew.
	 */
	public final void reload() {
		// Emptied before the listing runs again, so entries cached from the previous read are not
		// reused; this happens even when there is no current item.
		memoryCache.invalidateAll();
		if (currentItem == null)
			return;
		// A non-null currentPath means the last listing was a search, so the search is rerun on
		// the same item with the same query; otherwise the folder is listed.
		if (currentPath != null)
			executeTask(new FileListSearchTask(this, filter, currentItem, currentPath));
		else
			executeTask(new DirectoryListTask(this, filter, currentItem, null));
	}

	@Override
	protected final void onCleared() {
		final BackgroundTask backgroundTask = currentTask;
		currentTask = null;
		if (backgroundTask != null) {
			backgroundTask.cancel(false);
		}

		// The shared media info loader is created on first use
		if (LayoutChangeCallback.instance == null) {
			LayoutChangeCallback.instance = new LayoutChangeCallback((byte) 0, 5);
		}
		final LayoutChangeCallback debugher = LayoutChangeCallback.instance;
		if (DebugFlags.enabled) {
			Log.d("MediaFileInfoLoader", "Reset");
		}
		ResponseBuilder queueHelper = (ResponseBuilder) debugher.mediaLoader;
		((LinkedHashMap) queueHelper.pending).clear();

		final LinkedList active = (LinkedList) queueHelper.runningTasks;
		// Running tasks are cancelled while they are still in the list; the list is cleared only
		// afterwards, because clearing it first would leave nothing to cancel.
		for (MediaAnalysisTask request : (LinkedList<MediaAnalysisTask>) active) {
			request.cancel(false);
		}

		((LinkedList) queueHelper.textViews).clear();
		active.clear();
		((LruCache) queueHelper.cache).trimToSize(-1);
	}

}
