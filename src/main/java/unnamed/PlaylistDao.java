package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.entity.PlaylistFile;
import it.selvitia.midi.room.pojo.PlaylistInfo;

import java.util.List;

/**
 * Reads and writes the playlists and their files in the MIDI database. Every call blocks: run it
 * off the main thread.
 */
public final class PlaylistDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertPlaylist = new EntityInsertAdapter(1);
    public final EntityInsertAdapter insertPlaylistFile = new EntityInsertAdapter(2);

    public PlaylistDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * @return every playlist in its order, each with the number of its files
     */
    @SuppressWarnings("unchecked")
    public final List<PlaylistInfo> getPlaylists() {
        FunctionDispatcher query = new FunctionDispatcher(21);
        return (List<PlaylistInfo>) DBUtil.performBlocking(database, true, false, (SQLiteConnection connection) -> query.invoke(connection));
    }

    /**
     * @return the playlist with this id, or null
     */
    public final Playlist getPlaylist(long playlistId) {
        return (Playlist) DBUtil.performBlocking(database, true, false, new PlaylistQuery(playlistId, 0));
    }

    /**
     * @return the files of the playlist in their order
     */
    @SuppressWarnings("unchecked")
    public final List<PlaylistFile> getPlaylistFiles(long playlistId) {
        return (List<PlaylistFile>) DBUtil.performBlocking(database, true, false, new PlaylistQuery(playlistId, 1));
    }

    /**
     * Stores the playlists (new ones are added, known ones get their position and name) and
     * deletes the others given; their files go with them. Either array may be null.
     */
    public final void updatePlaylists(Playlist[] updated, Playlist[] deleted) {
        DBUtil.performBlocking(database, false, true, (SQLiteConnection connection) -> {
            if (updated != null) {
                insertPlaylist.insert(connection, updated);
                SQLiteStatement statement = connection.prepare("UPDATE `Playlist` SET `position` = ?, `name` = ? WHERE `id` = ?");
                try {
                    for (Playlist playlist : updated) {
                        statement.bindLong(1, playlist.position);
                        if (playlist.name == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, playlist.name);
                        }
                        statement.bindLong(3, playlist.id);
                        statement.step();
                        statement.reset();
                    }
                } finally {
                    statement.close();
                }
            }
            if (deleted != null) {
                SQLiteStatement statement = connection.prepare("DELETE FROM `Playlist` WHERE `id` = ?");
                try {
                    for (Playlist playlist : deleted) {
                        statement.bindLong(1, playlist.id);
                        statement.step();
                        statement.reset();
                    }
                } finally {
                    statement.close();
                }
            }
            return null;
        });
    }

    /**
     * Stores the files (added or replaced by id) and deletes the others given. Either array may
     * be null.
     */
    public final void updatePlaylistFiles(PlaylistFile[] updated, PlaylistFile[] deleted) {
        DBUtil.performBlocking(database, false, true, (SQLiteConnection connection) -> {
            if (updated != null) {
                insertPlaylistFile.insert(connection, updated);
            }
            if (deleted != null) {
                SQLiteStatement statement = connection.prepare("DELETE FROM `PlaylistFile` WHERE `id` = ?");
                try {
                    for (PlaylistFile file : deleted) {
                        statement.bindLong(1, file.id);
                        statement.step();
                        statement.reset();
                    }
                } finally {
                    statement.close();
                }
            }
            return null;
        });
    }
}
