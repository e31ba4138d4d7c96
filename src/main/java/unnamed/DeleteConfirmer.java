/*
 * Shows a non-cancelable dialog confirming deletion of either one swiped playlist or every
 * selected one. On confirm, the listener hears each position while its playlist is still in the
 * store's items, then the playlists leave the list and the store is marked modified. On cancel, a
 * swiped playlist returns to its position.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import it.selvitia.midi.R;
import it.selvitia.midi.playlist.PlaylistListFragment;

/**
 * Asks before playlists are deleted. A swiped playlist (a position) has already left the list:
 * Cancel puts it back. -1 stands for the selected playlists. The listener is told each position
 * to delete while its playlist is still in the list.
 */
public final class DeleteConfirmer {
    public final PlaylistListFragment fragment;
    public final LifecycleOwner owner;
    public final SerializableListener listener;

    public DeleteConfirmer(PlaylistListFragment fragment, LifecycleOwner owner, SerializableListener listener) {
        this.fragment = fragment;
        this.owner = owner;
        this.listener = listener;
    }

    public final void confirm(int position) {
        PlaylistStore store = fragment.adapter;
        // A non-negative position counts as one playlist; -1 counts the selection, and an empty
        // selection returns without a dialog.
        int count = position >= 0 ? 1 : store.selectedPositions.size();
        if (count == 0) {
            return;
        }
        // Not cancelable, so the user must press a button and a swiped playlist is always either
        // restored or deleted.
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(count == 1 ? fragment.getString(R.string.playlist_delete_request_1)
                        : fragment.getString(R.string.playlist_delete_request_n, count))
                .setPositiveButton(R.string.playlist_delete, (dialog, which) -> {
                    if (position >= 0) {
                        // The swiped playlist is put back for the listener's call, then removed
                        // again.
                        store.items.add(position, store.lastRemoved);
                        listener.onEvent(position);
                        store.items.remove(position);
                    } else {
                        // Selected positions reach the listener from the highest down, before
                        // removeSelected drops them.
                        for (int selected : store.selectedPositions.descendingSet()) {
                            listener.onEvent(selected);
                        }
                        store.removeSelected();
                        store.finishActionMode();
                    }
                    store.modified = true;
                    store.adapter.notifyDataSetChanged();
                    fragment.updateEmptyView();
                    fragment.activity.invalidateOptionsMenu();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Only a swipe needs undoing; a cancelled selection stays as it was.
                    if (position >= 0) {
                        store.items.add(position, store.lastRemoved);
                        store.adapter.notifyItemInserted(position);
                        fragment.updateEmptyView();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
