/*
 * Feeds playlist-file screen updates into PlaylistFileListFragment from two sources: onEvent
 * receives a StorageItem and starts the M3U export to it, while onChanged receives LiveData values
 * and acts according to kind. onEvent ignores kind, and onChanged does nothing for any kind but 1,
 * 2 and 3. Kind 2 reads the filter from the fragment's view model, so setQuery on
 * PlaylistViewModel re-sends the same list here to refilter it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import it.selvitia.midi.playlist.PlaylistFileListFragment;
import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.util.file.StorageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * kind selects what the file list fragment gets: 0 the folder to export to once overwriting is
 * confirmed, 1 the playlists (the title is updated), 2 the files of the playlist (shown under the
 * filter), 3 the loading state (the progress bar).
 */
public final class PlaylistFileObserver implements SerializableListener, Observer {
    public final PlaylistFileListFragment fragment;
    public final int kind;

    public PlaylistFileObserver(PlaylistFileListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Serializable event) {
        // The event is cast to StorageItem without a check, so any other type throws
        // ClassCastException.
        fragment.exportM3u((StorageItem) event, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        switch (kind) {
            case 1:
                fragment.updateTitle();
                return;
            case 2: {
                List<PlaylistFile> files = (List<PlaylistFile>) obj;
                // A null list, which selectPlaylist(null) publishes, leaves the adapter showing
                // its current items.
                if (files == null) {
                    return;
                }
                if (DebugFlags.enabled) {
                    Log.d("PlaylistFileListFragm", "Got playlist file update (" + files.size() + ") " + files);
                }
                String filter = fragment.viewModel.filter;
                ArrayList<PlaylistFile> shown = new ArrayList<>(files.size());
                for (PlaylistFile file : files) {
                    // The live item's name is preferred, and the stored fileName is used when
                    // there is no item.
                    String name = file.item != null ? file.item.getName() : file.fileName;
                    // Both sides are lowercased with Locale.ROOT so the match does not depend on
                    // the device language; for example, filter "Bach" keeps "bach_prelude.mid". A
                    // file with no name is shown only when there is no filter.
                    if (filter == null || (name != null && name.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)))) {
                        shown.add(file);
                    }
                }
                fragment.adapter.setItems(shown);
                fragment.resumed = true;
                // Files picked before the list was there are added now.
                if (fragment.pendingItems != null) {
                    // pendingItems is cleared before addNewEntries so a later list update cannot
                    // add the same entries a second time.
                    ArrayList<PlaylistFile> pending = fragment.pendingItems;
                    fragment.pendingItems = null;
                    fragment.addNewEntries(pending);
                }
                fragment.activity.invalidateOptionsMenu();
                return;
            }
            case 3:
                if (fragment.progressBar != null) {
                    // Only Boolean.TRUE shows the bar; FALSE or null hides it.
                    fragment.progressBar.setVisibility(Boolean.TRUE.equals(obj) ? View.VISIBLE : View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
