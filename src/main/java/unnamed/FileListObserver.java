/*
 * Serves as an androidx Observer for FileListFragment, and index selects which update it handles.
 * Index 0 handles file-list updates: it picks the empty-view text from the view model's current
 * ListState, hands the list to the adapter and performs any pending scroll. Any other index
 * handles volume-list updates by navigating the fragment to currentItem, or to source when
 * currentItem is null.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;

import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListViewModel$ListState;
import it.selvitia.filechooser.MediaFileInfoLoader;
import it.selvitia.util.file.StorageItem;

import java.util.Objects;

import java.util.List;

public final class FileListObserver implements Observer {
    public final FileListFragment fragment;
    public final int index;

    public FileListObserver(FileListFragment fileListFragment, int index) {
        this.index = index;
        this.fragment = fileListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        switch (this.index) {
            case 0: {
                if (DebugFlags.enabled) {
                    StringBuilder sb = new StringBuilder("Got file list update (");
                    sb.append(list != null ? list.size() : 0);
                    sb.append(") ");
                    sb.append(list);
                    Log.d("FileListFragment", sb.toString());
                }
                FileListViewModel$ListState state = (FileListViewModel$ListState) this.fragment.viewModel.mediaInfoCache.getValue();
                // The state must be present; a null value throws here before any UI change.
                Objects.requireNonNull(state);
                // Ordinals 1 and 3 share a blank text, ordinal 0 shows the empty-directory text,
                // and ordinal 2 shows the no-results text. Any other ordinal leaves the current
                // text as it is.
                switch (state.ordinal()) {
                    case 0:
                        this.fragment.setEmptyText(this.fragment.emptyDirectoryText);
                        break;
                    case 1:
                    case 3:
                        this.fragment.setEmptyText("");
                        break;
                    case 2:
                        this.fragment.setEmptyText(this.fragment.noResultsText);
                        break;
                }
                this.fragment.adapter.setItems(list);
                MediaFileInfoLoader viewModel = this.fragment.viewModel;
                int position = viewModel.currentIndex;
                // currentIndex is a one-shot scroll target. It is reset to -1 before scrolling, so
                // a later update does not scroll again.
                viewModel.currentIndex = -1;
                if (position != -1) {
                    this.fragment.recyclerList.scrollToPosition(position);
                }
                return;
            }
            default: {
                if (DebugFlags.enabled) {
                    Log.d("FileListFragment", "Got volumes list update: " + list);
                }
                MediaFileInfoLoader viewModel = this.fragment.viewModel;
                StorageItem storageItem = viewModel.currentItem;
                this.fragment.navigateTo(storageItem == null ? viewModel.source : storageItem, null);
                return;
            }
        }
    }
}
