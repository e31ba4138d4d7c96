/*
 * Shows the files of the selected playlist in a list the user can reorder, swipe and select, and
 * stages edits until they are committed. createEntries turns chosen storage items into
 * PlaylistFile entries, and addNewEntries drops duplicates and appends the rest to the adapter.
 * Moves and deletes renumber positions in place, and deletes also collect the removed files in
 * deletedItems behind an undo snackbar. commitChanges runs on pause and before playback; it
 * renumbers the list, queues the updates and deletions on the activity-scoped PlaylistViewModel as
 * an async task, and republishes the list. exportM3u writes the current files as an M3U list
 * relative to a chosen folder.
 */
package it.selvitia.midi.playlist;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import it.selvitia.midi.R;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;
import it.selvitia.util.recyclerlist.ActionModeRecyclerListFragment;

import java.net.URLEncoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Supplier;

import unnamed.BackPressedCallback;
import unnamed.DebugFlags;
import unnamed.DeleteUndoListener;
import unnamed.ErrorReporter;
import unnamed.FileNameUtils;
import unnamed.DividerItemDecoration;
import unnamed.MenuUtils;
import unnamed.NotifyAdapterRunnable;
import unnamed.OverwriteHelper;
import unnamed.PlaylistFileObserver;
import unnamed.PlaylistFileStore;
import unnamed.PlaylistViewModel;
import unnamed.QueueUpdateTask;
import unnamed.SelectedItemsSupplier;
import unnamed.SingleItemSupplier;
import unnamed.UndoDismissCallback;

public class PlaylistFileListFragment extends ActionModeRecyclerListFragment {
    /**
     * Files removed since the last commit. Deletes accumulate here, commitChanges hands a copy to
     * the view model for deletion and then clears the list, and the undo listener receives a
     * snapshot taken before each delete.
     */
    public final ArrayList<PlaylistFile> deletedItems = new ArrayList<>();

    public PlaylistFileStore adapter;

    public PlaylistActivity activity;

    public PlaylistViewModel viewModel;

    public ProgressBar progressBar;

    public SearchView searchView;

    /**
     * Restored from the saved state under KEY_SEARCH_STRING in onViewCreated; onSaveInstanceState
     * writes the search view's query under that same key.
     */
    public String searchQuery;


    /**
     * Asks before replacing an existing M3U file; exportM3u shows it when the target name already
     * exists and overwriting was not allowed.
     */
    public final OverwriteHelper overwriteHelper =
            new OverwriteHelper(
                    this,
                    new PlaylistFileObserver(this, 0)
            );

    /**
     * Reloaded by updateTitle from the view model; while it is null, onItemClick starts no
     * playback.
     */
    public Playlist playlist;

    /**
     * Gates both commitChanges and createEntries. While it is false, new entries go to
     * pendingItems instead of the adapter.
     */
    public boolean resumed;

    /**
     * Entries created while not resumed. Each call to createEntries replaces this list rather than
     * appending to it.
     */
    public ArrayList<PlaylistFile> pendingItems;


    // ***********************************************************************************************
    // OVERRIDE RecyclerListFragment
    // ***********************************************************************************************

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (DebugFlags.enabled) {
            Log.d("PlaylistFileListFragm", "onViewCreated");
        }

        // access activity services
        activity = (PlaylistActivity) requireActivity();
        // The progress bar belongs to the activity layout, so it is looked up on the activity
        // rather than on this fragment's view.
        progressBar = activity.findViewById(R.id.file_list_progress_bar);

        setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));//LinearLayoutManager.VERTICAL
        adapter = new PlaylistFileStore(requireContext());
        // The base class drives selection through selectionAdapter, so it must point at the same
        // adapter as the list.
        selectionAdapter = adapter;
        setAdapter(adapter);

        addItemDecoration(new DividerItemDecoration(activity));

        setEmptyText(getString(R.string.playlist_file_none));

        androidx.activity.ComponentActivity owner = activity;
        // The store and factory come from the activity, so this fragment and PlaylistListFragment
        // build the same key and get one shared PlaylistViewModel.
        ViewModelProvider resolver = new ViewModelProvider(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory());
        KClass descriptor = Reflection.getOrCreateKotlinClass(PlaylistViewModel.class);
        String qualifiedName = descriptor.getQualifiedName();
        // Kotlin reflection gives no qualified name for local or anonymous classes, and without it
        // no default key can be formed.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (PlaylistViewModel) resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(descriptor));
        // The observers are bound to the view lifecycle, so they detach when the view is destroyed
        // and are registered again on the next onViewCreated.
        viewModel.playlists.observe(getViewLifecycleOwner(), new PlaylistFileObserver(this, 1));
        viewModel.playlistFiles.observe(getViewLifecycleOwner(), new PlaylistFileObserver(this, 2));
        viewModel.progress.observe(getViewLifecycleOwner(), new PlaylistFileObserver(this, 3));

        // Must run after the view model is obtained, because it loads the playlist from it.
        updateTitle();

        // Restore the query string
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("KEY_SEARCH_STRING");
        }

        // deactivate the vertical scroll bar
        recyclerList.setVerticalScrollBarEnabled(false);
        final FastScrollerBuilder componentContainer = new FastScrollerBuilder(recyclerList);
        componentContainer.build();

        // The callback is tied to the view lifecycle, so it is removed together with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(1, this));
    }

    @Override
    public final void onItemClick(int position) {
        // The row is read before committing, and only its id is used afterwards.
        PlaylistFile playlistFile = (PlaylistFile) adapter.getItem(position);

        // Committing first makes the view model's list match the adapter's current order and
        // deletions before that list is handed to playback.
        commitChanges();

        List<PlaylistFile> files = viewModel.playlistFiles.getValue();
        if (playlist == null || files == null) {
            return;
        }

        // The adapter index can differ from the index in the view model's list, for example while
        // a filter is set, so the file is found by id. If the tapped row is adapter row 1 but its
        // id sits at index 7 of the full list, playback starts at 7.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).id == playlistFile.id) {
                activity.playPlaylist(i, playlist.name, files);
                break;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (DebugFlags.enabled) {
            Log.d("PlaylistFileListFragm", "onPause");
        }

        // Persists pending reorders and deletions whenever the fragment leaves the foreground.
        commitChanges();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // With no search view nothing is saved, so searchQuery stays null after a restore.
        if (searchView != null) {
            outState.putString("KEY_SEARCH_STRING", searchView.getQuery().toString());
        }
    }

    @Override
    public final void onItemMoved(int oldPos, int newPos) {
        ArrayList<PlaylistFile> items = adapter.getItems();

        // Only rows between the two positions change index. Moving from 1 to 4 renumbers rows 1 to
        // 4, and rows 0 and 5 onward keep their positions.
        int start = Math.min(oldPos, newPos), end = Math.max(oldPos, newPos);
        for (int i = start; i <= end; i++) {
            PlaylistFile playlistFile = items.get(i);
            playlistFile.position = i;
        }

        adapter.refresh();
    }

    @Override
    public final boolean onItemSwiped(int position, boolean toLeft) {
        // Only a left swipe deletes; returning false leaves a right swipe unhandled.
        if (toLeft) {
            deleteWithUndo(new SingleItemSupplier(this, position));
            activity.invalidateOptionsMenu();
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
        activity.getMenuInflater().inflate(R.menu.options_playlistfiles_action, menu);
        actionMode.setTitleOptionalHint(true);

        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        final int numSelected = adapter.selectedPositions.size();
        actionMode.setTitle(getPluralString(numSelected, R.string.selected_0, R.string.selected_1, R.string.selected_n));

        // Delete needs at least one selected row, while the select-all toggle is always offered.
        MenuUtils.setMenuItemVisible(menu, R.id.delete, numSelected > 0);

        MenuUtils.setMenuItemVisible(menu, R.id.toggle_checkbox, true);

        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.delete) {
            // The selected rows are gone after the delete, so the selection is cleared.
            deleteWithUndo(new SelectedItemsSupplier(0, this));
            adapter.clearSelection();
            return true;
        } else if (menuItem.getItemId() == R.id.toggle_checkbox) {
            // If every row is already selected the toggle clears the selection, otherwise it
            // selects every index from 0 to size minus one.
            if (adapter.selectedPositions.size() == adapter.items.size()) {
                // everything selected: clear the selection
                if (!adapter.selectedPositions.isEmpty()) {
                    adapter.selectedPositions.clear();
                    adapter.listFragment.updateActionMode();
                    adapter.post(new NotifyAdapterRunnable(adapter, 2));
                }
            } else {
                // select all the items
                ArrayList<PlaylistFile> items = adapter.getItems();
                if (!items.isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        adapter.selectedPositions.add(i);
                    }
                    adapter.listFragment.updateActionMode();
                    adapter.post(new NotifyAdapterRunnable(adapter, 0));
                }
            }
            return true;
        }

        return false;
    }

    // ***********************************************************************************************
    // OTHERS
    // ***********************************************************************************************

    public final void createEntries(ArrayList<StorageItem> selectedItems) {
        ArrayList<PlaylistFile> newItems = new ArrayList<>();

        // Null entries in the chosen list are skipped without taking an id.
        for (StorageItem item : selectedItems) {
            if (item == null) {
                continue;
            }

            // The ids come from the view model's counter, which the playlist list also uses when
            // it duplicates a playlist.
            long id = viewModel.nextId.getAndIncrement();
            long fileParentId = viewModel.playlistId;
            File musicDirectory = item.getFile();

            PlaylistFile playlistFile = new PlaylistFile();
            playlistFile.id = id;
            playlistFile.playlistId = fileParentId;
            // Items without a local File get a null file name, and for document items the URI is
            // stored instead.
            playlistFile.fileName = musicDirectory != null ? musicDirectory.getPath() : null;

            // The document URI is stored URL-encoded as UTF-8. If encoding fails the error is
            // reported and documentUris stays null.
            if (item instanceof StorageItemDocument) {
                // save the encoded URI of the document
                String encodedUri = null;
                try {
                    encodedUri = URLEncoder.encode(item.uri.toString(), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                playlistFile.documentUris = encodedUri;
            }

            // The storage item is kept on the entry because addNewEntries compares entries by it
            // and exportM3u reads the file path from it.
            playlistFile.item = item;

            newItems.add(playlistFile);
        }

        // When the fragment is not resumed the batch is held in pendingItems and the options menu
        // is left unchanged.
        if (resumed) {
            addNewEntries(newItems);
            activity.invalidateOptionsMenu();
        } else {
            pendingItems = newItems;
        }
    }

    public final void addNewEntries(ArrayList<PlaylistFile> newItems) {
        final ArrayList<PlaylistFile> oldItems = adapter.getItems();

        // filter existing file names
        final HashSet<StorageItem> set = new HashSet<>();
        for (PlaylistFile f : oldItems) {
            set.add(f.item);
        }

        int duplicates = 0;
        for (ListIterator<PlaylistFile> i = newItems.listIterator(); i.hasNext(); ) {
            PlaylistFile el = i.next();
            if (set.contains(el.item)) {
                duplicates += 1;
                i.remove();
            } else {
                set.add(el.item);
            }
        }

        if (!newItems.isEmpty()) {
            // Accepted items are numbered on from the end of the current list.
            int position = oldItems.size();
            for (PlaylistFile pl : newItems) {
                pl.position = position++;
            }
            adapter.addItems(newItems);
        }
        // One toast covers all skipped duplicates, whatever their number.
        if (duplicates > 0) {
            Toast.makeText(requireContext(), R.string.playlist_duplicate_not_added, Toast.LENGTH_SHORT).show();
        }
    }

    public final void deleteWithUndo(Supplier<List<PlaylistFile>> fetchItems) {
        // copy the original list so we can restore it
        final ArrayList<PlaylistFile> oldItems = new ArrayList<>(adapter.getItems());

        // call the supplier
        List<PlaylistFile> removedItems = fetchItems.get();
        // When nothing was removed, no snackbar is shown and deletedItems is unchanged.
        if (removedItems == null || removedItems.isEmpty()) {
            return;
        }

        // fix index
        ArrayList<PlaylistFile> items = adapter.getItems();
        // Rows before the first removed item keep their indices, so renumbering starts at that
        // item's old position. After removing position 2 from five rows, the remaining rows at
        // indices 2 and 3 are renumbered to 2 and 3.
        for (int i = removedItems.get(0).position; i < items.size(); i++) {
            PlaylistFile playlistFile = items.get(i);
            playlistFile.position = i;
        }

        // refresh UI, so the files disappear before displaying the Undo
        adapter.refresh();

        // copy the already deleted items so we can restore them
        final ArrayList<PlaylistFile> oldDeletedItems = new ArrayList<>(deletedItems);
        // Removed files pile up here across several deletes until commitChanges runs.
        deletedItems.addAll(removedItems);

        String msg = removedItems.size() == 1
                ? getString(R.string.playlist_file_delete_message_1)
                : getString(R.string.playlist_file_delete_message_n, removedItems.size());

        final View coordinator = activity.findViewById(R.id.recyclerlist_coordinator);
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is used or it is
        // dismissed.
        Snackbar bar = Snackbar.make(coordinator, msg, -2);
        // The listener gets the removed items and both snapshots, which hold the list and
        // deletedItems as they were before this delete.
        bar.setAction(R.string.playlist_delete_undo, new DeleteUndoListener(
                this,
                removedItems,
                oldItems,
                oldDeletedItems,
                0
        ));
        UndoDismissCallback callback = new UndoDismissCallback(
                activity,
                bar
        );
        bar.addCallback(callback);
        bar.show();
    }

    public final void exportM3u(StorageItem dir, boolean allowOverwrite) {
        final File dirFile = dir.getFile();
        try {
            // A directory with no local File cannot serve as the base for relative paths. The
            // IOException goes to the catch below and ends in the error toast.
            if (dirFile == null) {
                throw new IOException("Unable to get file of directory " + dir);
            }

            // Each entry is written relative to this directory. With a directory /music and a file
            // /music/a/b.mid, the line is a/b.mid.
            final Path dirPath = Paths.get(dir.getFile().getAbsolutePath());

            // The same sanitized name is used both to look up and to create the file.
            final String fileDisplayName = FileNameUtils.sanitize(playlist.name + ".m3u");

            StorageItem file = dir.findChild(fileDisplayName);
            // A missing file is created. An existing file is overwritten only when allowOverwrite
            // is set; otherwise the overwrite dialog is shown and the export stops here.
            if (file == null) {
                file = dir.createFile(fileDisplayName);
            } else if (!allowOverwrite) {
                // ask the user before overwriting the existing file
                Fragment host = overwriteHelper.fragment;
                overwriteHelper.show(host.getString(overwriteHelper.titleRes),
                        host.getString(overwriteHelper.messageRes, fileDisplayName), dir);
                return;
            }

            // Try-with-resources closes the writer even when writing fails.
            try (final PrintWriter pw = new PrintWriter(file.openOutputStream())) {
                pw.println("#EXTM3U");

                for (PlaylistFile pf : Objects.requireNonNull(viewModel.playlistFiles.getValue())) {
                    final File f = pf.item.getFile();
                    // Entries without a local file have no path to relativize, so they are left
                    // out of the list.
                    if (f == null) {
                        continue;
                    }
                    pw.println(dirPath.relativize(Paths.get(f.getAbsolutePath())));
                }
                // PrintWriter swallows IOExceptions, so checkError, which also flushes, is the
                // only way to find out that a write failed.
                if (pw.checkError()) {
                    throw new IOException("Unable to write M3U file " + fileDisplayName);
                }
            }

            Toast.makeText(
                    requireContext(),
                    requireContext().getResources().getString(R.string.playlist_export_m3u_success, fileDisplayName),
                    Toast.LENGTH_SHORT
            ).show();

        } catch (Exception e) {
            if (DebugFlags.enabled) {
                Log.w("PlaylistFileListFragm", "Got error writing M3U file: " + dirFile, e);
            }

            Toast.makeText(
                    requireContext(),
                    R.string.playlist_export_m3u_error,
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
    }

    public final void commitChanges() {
        // Does nothing until the fragment is resumed and the adapter has unsaved changes. The flag
        // is cleared before the work starts.
        if (!resumed || !adapter.modified) {
            return;
        }

        adapter.modified = false;

        List<PlaylistFile> items;

        String filter = viewModel.filter;
        ArrayList<PlaylistFile> removedItems = deletedItems;
        // Without a filter the adapter holds the whole list. With a filter it shows only a subset,
        // so the full list is taken from the view model and the deleted files are removed from it.
        if (filter == null) {
            items = adapter.getItems();
        } else {
            items = viewModel.playlistFiles.getValue();
            if (items == null) {
                return;
            }
            items.removeAll(removedItems);
        }

        // All positions are rewritten from 0, so the stored order always runs without gaps.
        int index = 0;
        for (PlaylistFile f : items) {
            f.position = index++;
        }

        // queue the update of the changed and deleted files
        ArrayList<PlaylistFile> updatedFiles = null;
        // A null array tells the task that there is nothing of that kind to write.
        if (items.size() > 0) {
            updatedFiles = new ArrayList<>(items.size());
            updatedFiles.addAll(items);
        }
        ArrayList<PlaylistFile> deletedFiles = null;
        if (removedItems != null && removedItems.size() > 0) {
            deletedFiles = new ArrayList<>(removedItems.size());
            deletedFiles.addAll(removedItems);
        }
        if (DebugFlags.enabled) {
            if (updatedFiles != null) {
                Log.d("PlaylistViewModel", "UPDATE PlaylistFile " + updatedFiles);
            }
            if (deletedFiles != null) {
                Log.d("PlaylistViewModel", "DELETE PlaylistFile " + deletedFiles);
            }
        }
        // The task runs asynchronously, and the list is published right away so that observers see
        // the committed order.
        if (updatedFiles != null || deletedFiles != null) {
            PlaylistFile[] updatedArray = updatedFiles != null ? updatedFiles.toArray(new PlaylistFile[0]) : null;
            PlaylistFile[] deletedArray = deletedFiles != null ? deletedFiles.toArray(new PlaylistFile[0]) : null;
            viewModel.runAsync(new QueueUpdateTask(viewModel, updatedArray, deletedArray, 20));
            viewModel.playlistFiles.setValue(items);
        }

        // removedItems is deletedItems itself. The queued deletions are a copy, so clearing it
        // here does not empty what the task received.
        removedItems.clear();
    }

    public final void updateTitle() {
        // The playlist is reloaded on each call; when none is found the action bar is left
        // unchanged.
        playlist = viewModel.loadPlaylist();
        if (playlist == null) {
            return;
        }

        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(playlist.name);
        // The subtitle shows the current filter and is cleared when there is none.
        actionBar.setSubtitle(viewModel.filter);
    }
}
