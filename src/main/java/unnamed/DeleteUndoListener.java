package unnamed;

import android.view.View;

import it.selvitia.midi.playlist.PlaylistFileListFragment;
import it.selvitia.midi.room.entity.PlaylistFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The Undo of deleted playlist files: the list and the pending deletions return to what they were
 * before the deletion.
 */
public final class DeleteUndoListener implements View.OnClickListener {
    public final PlaylistFileListFragment fragment;
    public final List<PlaylistFile> removedItems;
    public final ArrayList<PlaylistFile> oldItems;
    public final ArrayList<PlaylistFile> oldDeletedItems;
    public final int kind;

    public DeleteUndoListener(PlaylistFileListFragment fragment, List<PlaylistFile> removedItems,
            ArrayList<PlaylistFile> oldItems, ArrayList<PlaylistFile> oldDeletedItems, int kind) {
        this.fragment = fragment;
        this.removedItems = removedItems;
        this.oldItems = oldItems;
        this.oldDeletedItems = oldDeletedItems;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The positions were renumbered on deletion; the old order numbers them again.
        for (int i = 0; i < oldItems.size(); i++) {
            oldItems.get(i).position = i;
        }
        fragment.deletedItems.clear();
        fragment.deletedItems.addAll(oldDeletedItems);
        fragment.adapter.setItems(oldItems);
        fragment.adapter.modified = true;
        fragment.activity.invalidateOptionsMenu();
    }
}
