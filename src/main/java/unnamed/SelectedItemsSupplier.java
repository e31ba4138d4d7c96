package unnamed;

import it.selvitia.midi.playlist.PlaylistFileListFragment;
import it.selvitia.midi.room.entity.PlaylistFile;

import java.util.List;
import java.util.function.Supplier;

/**
 * Takes the selected files out of the list and returns them, in list order.
 */
public final class SelectedItemsSupplier implements Supplier<List<PlaylistFile>> {
    public final int kind;
    public final PlaylistFileListFragment fragment;

    public SelectedItemsSupplier(int kind, PlaylistFileListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final List<PlaylistFile> get() {
        return fragment.adapter.removeSelected();
    }
}
