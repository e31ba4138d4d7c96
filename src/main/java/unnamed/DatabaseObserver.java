package unnamed;

import androidx.lifecycle.MutableLiveData;

import it.selvitia.midi.room.MidiDatabase;

/**
 * Re-reads the playlists of the database into liveData (DispatchRunnable3 kind 22, run off the
 * main thread).
 */
public final class DatabaseObserver {
    public final MutableLiveData liveData;
    public final MidiDatabase database;

    public DatabaseObserver(MidiDatabase database, MutableLiveData liveData) {
        this.database = database;
        this.liveData = liveData;
    }
}
