/*
 * Supplies a one-element list holding the file removed from the fragment's adapter at the stored
 * position; each call to get removes again.
 */
package unnamed;

import it.selvitia.midi.playlist.PlaylistFileListFragment;
import it.selvitia.midi.room.entity.PlaylistFile;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Takes the file at position out of the list and returns it.
 */
public final class SingleItemSupplier implements Supplier<List<PlaylistFile>> {
    public final PlaylistFileListFragment fragment;
    public final int position;

    public SingleItemSupplier(PlaylistFileListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final List<PlaylistFile> get() {
        // The removed item is cast to PlaylistFile, so the item at that position must be one, and
        // it is returned in a fixed one-element list.
        return Collections.singletonList((PlaylistFile) fragment.adapter.removeItem(position));
    }
}
