/*
 * Lists the playlists and lets the user rename, duplicate, delete and open them, staging list
 * changes until commitChanges writes them. Renames go through editNameHelper, whose result is
 * handled by EditNameCallback, and deletes go through deleteConfirmer; both act on the adapter.
 * commitChanges runs on pause, before a playlist is opened, on a rename event and after a
 * duplicate is added. It renumbers the playlists and queues updates and removals on the
 * activity-scoped PlaylistViewModel that this fragment shares with PlaylistFileListFragment.
 * Opening a playlist selects it in the view model and replaces this fragment with a
 * PlaylistFileListFragment on the back stack.
 */
package it.selvitia.midi.playlist;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import it.selvitia.midi.R;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.pojo.PlaylistInfo;
import it.selvitia.util.recyclerlist.ActionModeRecyclerListFragment;

import java.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BundleUtils;
import unnamed.DebugFlags;
import unnamed.DeleteConfirmer;
import unnamed.DividerItemDecoration;
import unnamed.MenuUtils;
import unnamed.NotifyAdapterRunnable;
import unnamed.PlaylistFileRenameEvent;
import unnamed.PlaylistObserver;
import unnamed.PlaylistStore;
import unnamed.PlaylistViewModel;
import unnamed.QueueUpdateTask;

public class PlaylistListFragment extends ActionModeRecyclerListFragment {
    /**
     * Cleared on each view creation and set when a rename event leads to selecting a playlist
     * again.
     */
    public boolean renamePending;

    /**
     * Playlists removed but not yet committed. commitChanges passes them on as deletions and then
     * clears the list.
     */
    public final ArrayList<PlaylistInfo> removedPlaylists = new ArrayList<>();

    // ViewModel
    public PlaylistViewModel viewModel;

    public PlaylistActivity activity;

    public PlaylistStore adapter;

    public ProgressBar progressBar;

    /**
     * Called with the swiped position from onItemSwiped, or with -1 from the action-mode delete.
     */
    public final DeleteConfirmer deleteConfirmer = new DeleteConfirmer(this, this, new PlaylistObserver(this, 0));

    /**
     * Dialog results arrive in EditNameCallback, which reads the EditNameParam back from the
     * result.
     */
    public final EditNameHelper editNameHelper = new EditNameHelper(this, this, new EditNameCallback(this));
    /**
     * Serializable arguments of {@link EditNameHelper}
     */
    public static final class EditNameParam extends BundleUtils implements Serializable {
        // The playlist to be renamed
        private final PlaylistInfo playlist;

        // If True the playlist is a new one. In this case it has to be added to adapter when
        // the name is set. When False, it's an existing playlist already in adapter.
        private final boolean isNew;

        public EditNameParam(PlaylistInfo playlist, boolean isNew) {
            super(0);
            this.playlist = playlist;
            this.isNew = isNew;
        }

        public final PlaylistInfo getPlaylist() {
            return playlist;
        }

        public final boolean getIsNew() {
            return isNew;
        }

        @Override
        public final boolean equals(Object o) {
            // Two params are equal only when both the flag and the playlist are equal.
            if (o instanceof EditNameParam) {
                EditNameParam other = (EditNameParam) o;
                if (isNew == other.isNew && Objects.equals(playlist, other.playlist)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode returns. When isNew is true this gives
            // 1231 * 31 = 38161, plus the playlist's hash.
            int hash = (isNew ? 1231 : 1237) * 31;
            return Objects.hashCode(playlist) + hash;
        }

        @Override
        public final String toString() {
            Object[] values = new Object[2];
            values[0] = playlist;
            values[1] = isNew;
            String[] names;
            // The name string is a non-empty constant, so the split always yields the two names,
            // in the same order as values.
            if ("playlist;isNew".length() == 0) {
                names = new String[0];
            } else {
                names = "playlist;isNew".split(";");
            }
            StringBuilder builder = new StringBuilder();
            BundleUtils.appendSimpleName(EditNameParam.class, builder, "[");
            // Writes name=value pairs separated by commas and closes them with "]".
            for (int i = 0; i < names.length; i++) {
                builder.append(names[i]);
                builder.append("=");
                builder.append(values[i]);
                if (i != names.length - 1) {
                    builder.append(", ");
                }
            }
            return builder.append("]").toString();
        }
    }

    // ***********************************************************************************************
    // OVERRIDE RecyclerListFragment
    // ***********************************************************************************************

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (DebugFlags.enabled) {
            Log.d("PlaylistListFragment", "onViewCreated");
        }

        // The flag starts false each time the view is created.
        renamePending = false;

        // access activity services
        activity = (PlaylistActivity) requireActivity();
        {
            // The file list sets the title to the playlist name and the subtitle to the filter, so
            // both are reset when this list is shown.
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(activity.getResources().getString(R.string.playlist));
            actionBar.setSubtitle(null);
        }

        progressBar = activity.findViewById(R.id.file_list_progress_bar);

        setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));//LinearLayoutManager.VERTICAL
        adapter = new PlaylistStore(requireContext());
        selectionAdapter = adapter;
        setAdapter(adapter);

        addItemDecoration(new DividerItemDecoration(activity));

        setEmptyText(getString(R.string.playlist_none));

        // The store comes from the activity and the key is the same as in
        // PlaylistFileListFragment, so both fragments share one view model.
        androidx.activity.ComponentActivity owner = activity;
        ViewModelProvider resolver = new ViewModelProvider(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory());
        KClass descriptor = Reflection.getOrCreateKotlinClass(PlaylistViewModel.class);
        String qualifiedName = descriptor.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (PlaylistViewModel) resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(descriptor));
        viewModel.playlists.observe(getViewLifecycleOwner(), new PlaylistObserver(this, 1));
        viewModel.playlistFiles.observe(getViewLifecycleOwner(), new PlaylistObserver(this, 2));
        // Clears the selected playlist while the overview list is shown.
        viewModel.selectPlaylist(null);

        // The callback is bound to the view lifecycle and is removed together with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new PlaylistBackCallback(this));
    }

    /**
     * reload the playlist when the item has changed
     */
    @Override
    public final void onItemChanged(int position, Object event) {
        // Only rename events are handled. Pending order changes and deletions are committed before
        // the renamed playlist is selected again.
        if (event instanceof PlaylistFileRenameEvent) {
            commitChanges();

            renamePending = true;
            viewModel.selectPlaylist(((PlaylistInfo) adapter.getItem(position)).playlist.id);

            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Pending changes are stored before navigating, because the file list reads from the same
        // view model.
        commitChanges();

        // The playlist is selected before the file fragment is created, so its updateTitle can
        // load the playlist.
        viewModel.selectPlaylist(((PlaylistInfo) adapter.getItem(position)).playlist.id);

        PlaylistFileListFragment fragment = new PlaylistFileListFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(
                R.id.playlist_container,
                fragment,
                "PLAYLIST_FILE_FRAGMENT_TAG"
        );
        transaction.setTransition(4097); // fragment open transition
        // Adding the transaction to the back stack lets Back return to this list.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (DebugFlags.enabled) {
            Log.d("PlaylistListFragment", "onPause");
        }

        commitChanges();
    }

    @Override
    public final boolean onItemSwiped(int position, boolean toLeft) {
        if (toLeft) {
            // The row disappears at once, and the confirmer settles the delete afterwards.
            adapter.removeItem(position);
            deleteConfirmer.confirm(position);
            return true;
        } else {
            return false;
        }
    }

    // ***********************************************************************************************
    // OVERRIDE ActionModeRecyclerListFragment
    // ***********************************************************************************************

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        activity.getMenuInflater().inflate(R.menu.options_playlist_action, menu);
        actionMode.setTitleOptionalHint(true);

        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        final int numSelected = adapter.selectedPositions.size();
        actionMode.setTitle(getPluralString(numSelected, R.string.selected_0, R.string.selected_1, R.string.selected_n));

        // Renaming and duplicating act on one playlist, so they are offered only when exactly one
        // row is selected.
        MenuUtils.setMenuItemVisible(menu, R.id.set_name, numSelected == 1);
        MenuUtils.setMenuItemVisible(menu, R.id.duplicate, numSelected == 1);
        MenuUtils.setMenuItemVisible(menu, R.id.delete, numSelected > 0);

        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.set_name) {
            // A negative result means nothing is selected; the selection is then simply cleared.
            int singleSelection = adapter.getFirstSelectedPosition();
            if (singleSelection >= 0) {
                PlaylistInfo playlistInfo = (PlaylistInfo) adapter.getItem(singleSelection);
                editNameHelper.show(playlistInfo.playlist.name, new EditNameParam(playlistInfo, false));
            }
            adapter.clearSelection();
            return true;
        } else if (menuItem.getItemId() == R.id.duplicate) {
            int singleSelection = adapter.getFirstSelectedPosition();

            if (singleSelection >= 0) {
                PlaylistInfo playlistInfo = (PlaylistInfo) adapter.getItem(singleSelection);
                // The clone keeps the original's name, takes a new id from the shared counter, and
                // is appended as a modified item.
                long newId = viewModel.nextId.getAndIncrement();
                String newName = playlistInfo.playlist.name;
                PlaylistInfo playlistInfoClone = new PlaylistInfo(new Playlist(newName, newId));
                adapter.items.add(playlistInfoClone);
                adapter.modified = true;
                adapter.post(new NotifyAdapterRunnable(adapter, 3));

                // Committing right away gives the clone its position and queues it to be stored
                // before the copy task receives the original and the clone.
                commitChanges();

                playlistInfoClone.count = playlistInfo.count;
                viewModel.runAsync(new QueueUpdateTask(viewModel, playlistInfo, playlistInfoClone, 22));

                // The clone is already in the adapter, so the dialog is opened with isNew false.
                // EditNameCallback then refreshes the row at the position that commitChanges has
                // just assigned.
                editNameHelper.show(playlistInfoClone.playlist.name, new EditNameParam(playlistInfoClone, false));
            }

            adapter.clearSelection();
            return true;
        } else if (menuItem.getItemId() == R.id.delete) {
            // -1 has the confirmer act on the current selection instead of a swiped row.
            deleteConfirmer.confirm(-1);
            return true;
        } else {
            return false;
        }
    }

    // ***********************************************************************************************
    // OTHERS
    // ***********************************************************************************************

    public final void commitChanges() {
        // Unlike the file list, this runs whether or not the fragment is resumed, as long as the
        // adapter is modified. The flag is cleared before the work starts.
        if (!adapter.modified) {
            return;
        }
        adapter.modified = false;

        List<PlaylistInfo> items = adapter.getItems();
        // Positions are rewritten from 0 in adapter order, so the stored order matches what is on
        // screen.
        int index = 0;
        for (PlaylistInfo pi : items) {
            pi.playlist.position = index++;
        }

        // queue the update of the changed and deleted playlists
        ArrayList<Playlist> updatedPlaylists = null;
        // Every remaining playlist is sent as an update, not only the ones that changed.
        if (items.size() > 0) {
            updatedPlaylists = new ArrayList<>(items.size());
            for (PlaylistInfo pi : items) {
                updatedPlaylists.add(pi.playlist);
            }
        }
        ArrayList<Playlist> deletedPlaylists = null;
        if (removedPlaylists != null && removedPlaylists.size() > 0) {
            deletedPlaylists = new ArrayList<>(removedPlaylists.size());
            for (PlaylistInfo pi : removedPlaylists) {
                deletedPlaylists.add(pi.playlist);
            }
        }
        if (DebugFlags.enabled) {
            if (updatedPlaylists != null) {
                Log.d("PlaylistViewModel", "UPDATE Playlist " + updatedPlaylists);
            }
            if (deletedPlaylists != null) {
                Log.d("PlaylistViewModel", "DELETE Playlist " + deletedPlaylists);
            }
        }
        // A null array means nothing of that kind. The list is published right after the task is
        // queued, so observers see the new order.
        if (updatedPlaylists != null || deletedPlaylists != null) {
            Playlist[] updatedArray = updatedPlaylists != null ? updatedPlaylists.toArray(new Playlist[0]) : null;
            Playlist[] deletedArray = deletedPlaylists != null ? deletedPlaylists.toArray(new Playlist[0]) : null;
            viewModel.runAsync(new QueueUpdateTask(viewModel, updatedArray, deletedArray, 21));
            viewModel.playlists.setValue(items);
        }

        // The queued deletions are copies, so clearing here does not affect the pending task.
        removedPlaylists.clear();
    }
}
