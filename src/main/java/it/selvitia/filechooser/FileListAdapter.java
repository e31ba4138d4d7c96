/*
 * Adapts a list of FileListItem rows to a RecyclerView inside the selection-mode base class. Each
 * row type inflates its own layout, and bindItem fills in the name, a tinted icon cached by icon
 * id and tint, and the checkbox. For playable files, bindItem also queues a media-details lookup
 * on the shared LayoutChangeCallback loader. bindItem returns an int bit set to the base class,
 * built from the flags given at construction and the row type. onViewRecycled cancels a row's
 * pending lookup so a reused view is not filled with another file's details. Header rows are
 * excluded from selection.
 */
package it.selvitia.filechooser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.selvitia.midi.R;
import it.selvitia.midi.file.MidiFileListFilter;
import it.selvitia.midi.midiplayer.impl.AudioFileFormat$Type;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.util.LinkedHashMap;

import unnamed.DebugFlags;
import unnamed.MediaAnalysisResult;
import unnamed.ResponseBuilder;
import unnamed.FileItemHolder;
import unnamed.NotifyAdapterRunnable;
import unnamed.RecyclerSelectionMode;
import unnamed.DrawableUtils;
import unnamed.LayoutChangeCallback;
import unnamed.StringUtil;
import unnamed.BaseViewHolder;
import unnamed.FileNameUtils;

public final class FileListAdapter extends RecyclerSelectionMode
{
	/**
	 * Bit set of allowed actions; the fragment passes the view model's requestLimit here, and bits
	 * 0x10 and 0x20 are stripped per row in bindItem.
	 */
	public final int flags;
	/**
	 * True when the fragment found no parentItem in the view model; then every row keeps bits
	 * 0x30, not only document items.
	 */
	public final boolean documentMode;
	public final FileListHelper helper;
	/**
	 * Icons keyed by icon id in the high 32 bits and tint in the low 32 bits, so each id and tint
	 * pair is built once and shared by all rows.
	 */
	public final LongSparseArray thumbnailCache;

	public FileListAdapter(Context context, int flags, boolean documentMode, int swipeColorId, FileListHelper helper)
	{
		super(context, false, 0, swipeColorId, R.drawable.file_list_baseline_delete_24);
		thumbnailCache = new LongSparseArray();

		this.flags = flags;
		this.documentMode = documentMode;
		this.helper = helper;
	}

	@Override
	public final int getItemViewType(int position)
	{
		// The view type is a layout resource id, so onCreateViewHolder can inflate the value it
		// receives directly.
		FileListItem.FileItemType type = ((FileListItem)getItem(position)).getType();

		return switch (type)
		{
			case DIRECTORY_TYPE -> R.layout.list_directory;
			case ENABLED_TYPE -> R.layout.list_file_enabled;
			case DISABLED_TYPE -> R.layout.list_file_disabled;
			case HEADER_TYPE -> R.layout.list_file_header;
		};
	}

	@NonNull
	@Override
	public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int layout)
	{
		// layout is the id returned by getItemViewType; attachToRoot is false because the
		// RecyclerView adds the row view itself.
		return new FileItemHolder(inflater.inflate(layout, viewGroup, false));
	}

	@Override
	public final int bindItem(@NonNull BaseViewHolder viewHolder, int position)
	{
		FileItemHolder fileViewHolder = (FileItemHolder)viewHolder;
		FileListItem info2 = (FileListItem)getItem(position);
		TextView nameText = fileViewHolder.nameView;
		CheckBox checkBox = fileViewHolder.checkBox;

		// Debug builds mark document items
		String prefix = "";

		if (DebugFlags.enabled && (info2.getStorageItem() instanceof StorageItemDocument))
		{
			if (info2.getStorageItem().isReadable())
				prefix = "*";
			else
				prefix = "=";
		}

		StringBuilder builder = StringUtil.newBuilder(prefix);
		builder.append(info2.getStorageItem().getName());
		nameText.setText(builder.toString());

		Drawable icon;

		if (info2.getIconId() != 0)
		{
			// The tint is masked to 32 unsigned bits so a negative colour cannot sign-extend over
			// the id: id 5 with tint -1 gives 0x5_FFFFFFFF rather than -1.
			long key = ((long)info2.getIconId() << 32) | (info2.getIconTint() & 0xFFFFFFFFL);
			Drawable icon2 = (Drawable)thumbnailCache.get(key);

			// On a cache miss the tinted drawable is built once with the row's context and kept
			// for later rows with the same id and tint.
			if (icon2 == null)
			{
				icon2 = DrawableUtils.createIcon(nameText.getContext(), info2.getIconId(), info2.getIconTint());
				thumbnailCache.put(key, icon2);
			}

			icon = icon2;
		}
		else
		{
			// Rows without an icon id clear any drawable left from an earlier binding of this
			// recycled view.
			icon = null;
		}

		nameText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		TextView infoText = fileViewHolder.infoView;

		// Only layouts that contain an info view have one; directory and header rows hide it.
		if (infoText != null)
		{
			if ((info2.getType() != FileListItem.FileItemType.DIRECTORY_TYPE) && (info2.getType() != FileListItem.FileItemType.HEADER_TYPE))
			{
				AudioFileFormat$Type fileType = MidiFileListFilter.getFileFormatType(info2.getStorageItem());

				// A MID file whose name ends in .emk is treated as having no format, so no lookup
				// is queued for it below.
				if ((fileType == AudioFileFormat$Type.MID) && "emk".equalsIgnoreCase(FileNameUtils.getExtension(info2.getStorageItem().getName())))
					fileType = null;

				// Fills the view right away from the storage item and type, before any loaded
				// details.
				LayoutChangeCallback.bindMediaInfo(infoText, info2.getStorageItem(), null, fileType);

				if (fileType != null)
				{
					// The loader singleton is created lazily, both here and in onViewRecycled, by
					// whichever runs first.
					if (LayoutChangeCallback.instance == null)
						LayoutChangeCallback.instance = new LayoutChangeCallback((byte) 0, 5);

					LayoutChangeCallback mgr = LayoutChangeCallback.instance;
					StorageItem item = info2.getStorageItem();

					if (DebugFlags.enabled)
						Log.d("MediaFileInfoLoader", "Requesting info for file "+item.getName()+" to view "+infoText);

					ResponseBuilder mediaInfoLoader = (ResponseBuilder) mgr.mediaLoader;

					// Only an active loader takes requests; otherwise the view keeps what
					// bindMediaInfo set above.
					if (mediaInfoLoader.isActive)
					{
						// Any request still tied to this reused view is dropped before a new one
						// is made for this item.
						mediaInfoLoader.cancel(infoText);
						MediaAnalysisResult cached = (MediaAnalysisResult) mediaInfoLoader.cache.get(item);

						// A cached result is bound at once; on a miss the view-to-item pair goes
						// into the pending map and the loader is asked to work through its queue.
						if (cached != null)
						{
							LayoutChangeCallback.bindMediaInfo(infoText, cached.item, cached.info, null);
						}
						else
						{
							((LinkedHashMap) mediaInfoLoader.pending).put(infoText, item);
							mediaInfoLoader.processQueue();
						}
					}
				}
			}
			else
			{
				infoText.setVisibility(View.GONE);
			}
		}

		boolean actionModeActive = isActionModeActive();

		if (checkBox != null)
		{
			// The checkbox shows only during action mode, and then mirrors whether this position
			// is in selectedPositions.
			checkBox.setVisibility(actionModeActive ? View.VISIBLE : View.GONE);

			if (actionModeActive)
				checkBox.setChecked(selectedPositions.contains(position));
		}

		// Enabled rows return 1, plus 258 when any of 0x08, 0x10 or 0x20 remain and 8 when 0x10
		// remains. For example, flags 0x30 in document mode give 258|1|8 = 267. The same flags on
		// a plain file outside document mode are cleared to 0 and give 1.
		if (info2.getType() == FileListItem.FileItemType.ENABLED_TYPE)
		{
			// During action mode an enabled row reports only 1.
			if (actionModeActive)
				return 1;

			int actions = flags;

			// Without document mode only StorageItemDocument items keep delete (0x10) and rename (0x20)
			if (!(documentMode || (info2.getStorageItem() instanceof StorageItemDocument)))
				actions = actions & ~0x30;

			return ((actions & 0x38) != 0 ? 258 : 0) | 1 | ((actions & 0x10) != 0 ? 8 : 0);
		}

		if (info2.getType() == FileListItem.FileItemType.DISABLED_TYPE)
		{
			int actions = flags;

			// Without document mode only StorageItemDocument items keep delete (0x10) and rename (0x20)
			if (!(documentMode || (info2.getStorageItem() instanceof StorageItemDocument)))
				actions = actions & ~0x30;

			// Disabled rows report 8 only when 0x10 remains; otherwise they fall through to 0.
			if ((actions & 0x10) != 0)
				return 8;
		}
		else if ((info2.getType() == FileListItem.FileItemType.DIRECTORY_TYPE) && !actionModeActive)
		{
			// Directories report 1 outside action mode; headers, and directories during action
			// mode, report 0.
			return 1;
		}

		return 0;
	}

	@Override
	public final void onViewRecycled(@NonNull BaseViewHolder viewHolder)
	{
		FileItemHolder fileViewHolder = (FileItemHolder)viewHolder;

		// Only rows with an info view can have queued a lookup, so only those are cancelled.
		if (fileViewHolder.infoView != null)
		{
			FileListItem listItem = (FileListItem) getItem(fileViewHolder.getBindingAdapterPosition());
			TextView infoText = fileViewHolder.infoView;

			if (LayoutChangeCallback.instance == null)
				LayoutChangeCallback.instance = new LayoutChangeCallback((byte) 0, 5);

			LayoutChangeCallback mgr = LayoutChangeCallback.instance;

			if (DebugFlags.enabled)
				Log.d("MediaFileInfoLoader", "Disposing info to view "+infoText);

			((ResponseBuilder) mgr.mediaLoader).cancel(infoText);
		}
	}

	/**
	 * Removes the row at position.
	 *
	 * @return the removed row
	 */
	public final Object removeItem(int position)
	{
		// The row is removed from the backing list before notifying, so the RecyclerView reads
		// data that matches the removed position. The empty view is then updated in case this was
		// the last row.
		Object item = items.remove(position);
		modified = true;
		adapter.notifyItemRemoved(position);

		if (listFragment != null)
			listFragment.updateEmptyView();

		return item;
	}

	/**
	 * Shows the rows again after they changed in place.
	 */
	public final void refresh()
	{
		// The change notification is posted to run later, not sent during this call.
		post(new NotifyAdapterRunnable(this, 1));
	}

	@Override
	public final boolean isSelectable(int pos)
	{
		// Header rows label groups of search results and can never be selected.
		return ((FileListItem)getItem(pos)).getType() != FileListItem.FileItemType.HEADER_TYPE;
	}

}
