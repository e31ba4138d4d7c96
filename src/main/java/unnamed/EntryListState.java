package unnamed;

/**
 * The SoundFont screen's list state: whom to tell when the list drops an entry.
 */
public final class EntryListState {

    /**
     * Told the index of an entry dropped from the list.
     */
    public interface EntryListener {
        void onEntryRemoved(int index);
    }

    public EntryListener entryListener;
}
