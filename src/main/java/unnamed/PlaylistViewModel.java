package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.selvitia.midi.room.MidiDatabase;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.midi.room.pojo.PlaylistInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The playlists and the files of the selected playlist, shared by the two playlist fragments of
 * PlaylistActivity. The database is read and written in order on one background thread.
 */
public final class PlaylistViewModel extends AndroidViewModel {
    public final PlaylistDao dao;
    public final HomeStorageManager storageRoot = new HomeStorageManager();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * All playlists, in their order.
     */
    public final MutableLiveData<List<PlaylistInfo>> playlists = new MutableLiveData<>();

    /**
     * The files of the selected playlist, in their order.
     */
    public final MutableLiveData<List<PlaylistFile>> playlistFiles = new MutableLiveData<>();

    /**
     * True while the files of the selected playlist load.
     */
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(Boolean.FALSE);

    /**
     * The next id given to a new playlist or file. Starting from the time keeps it above the ids
     * given before.
     */
    public final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    /**
     * The selected playlist, or null.
     */
    public volatile Long currentPlaylistId;

    public long playlistId;

    /**
     * The text the file list is filtered by, or null.
     */
    public String filter;

    public PlaylistViewModel(Application application) {
        super(application);
        dao = MidiDatabase.getInstance(application).playlistDao();
        runAsync(() -> playlists.postValue(dao.getPlaylists()));
    }

    public final void runAsync(Runnable task) {
        executor.execute(task);
    }

    /**
     * Filters the file list by this text: the files are handed to their observers again, which
     * show only the matching ones. Call on the main thread.
     */
    public final void setQuery(String query) {
        filter = query;
        playlistFiles.setValue(playlistFiles.getValue());
    }

    /**
     * Selects the playlist with this id and loads its files; null selects none.
     */
    public final void selectPlaylist(Long id) {
        currentPlaylistId = id;
        if (id == null) {
            playlistFiles.setValue(null);
            return;
        }
        playlistId = id;
        progress.setValue(Boolean.TRUE);
        runAsync(new DispatchRunnable(this, 16, id));
        runAsync(() -> progress.postValue(Boolean.FALSE));
    }

    /**
     * @return the selected playlist as the playlist list holds it, or null
     */
    public final Playlist getPlaylist() {
        Long id = currentPlaylistId;
        List<PlaylistInfo> list = playlists.getValue();
        if (id == null || list == null) {
            return null;
        }
        for (PlaylistInfo info : list) {
            if (info.playlist != null && info.playlist.id == id) {
                return info.playlist;
            }
        }
        return null;
    }

    public final Playlist loadPlaylist() {
        return getPlaylist();
    }

    /**
     * Stores the playlists and deletes the others given (with their files). Runs on the
     * background thread.
     */
    public final void updatePlaylists(Playlist[] updated, Playlist[] deleted) {
        dao.updatePlaylists(updated, deleted);
    }

    /**
     * Stores the files and deletes the others given, then reloads the playlists for their counts.
     * Runs on the background thread.
     */
    public final void updatePlaylistFiles(PlaylistFile[] updated, PlaylistFile[] deleted) {
        dao.updatePlaylistFiles(updated, deleted);
        playlists.postValue(dao.getPlaylists());
    }

    /**
     * Copies the files of one playlist into another, with new ids. Runs on the background thread.
     */
    public final void copyPlaylistFiles(PlaylistInfo from, PlaylistInfo to) {
        List<PlaylistFile> files = dao.getPlaylistFiles(from.playlist.id);
        PlaylistFile[] copies = new PlaylistFile[files.size()];
        for (int i = 0; i < copies.length; i++) {
            PlaylistFile file = files.get(i);
            PlaylistFile copy = new PlaylistFile();
            copy.id = nextId.getAndIncrement();
            copy.playlistId = to.playlist.id;
            copy.position = file.position;
            copy.fileName = file.fileName;
            copy.documentUris = file.documentUris;
            copies[i] = copy;
        }
        dao.updatePlaylistFiles(copies, null);
        playlists.postValue(dao.getPlaylists());
    }

    @Override
    protected final void onCleared() {
        executor.shutdown();
    }
}
