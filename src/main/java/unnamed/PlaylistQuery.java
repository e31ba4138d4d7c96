/*
 * Runs one blocking read on a connection, and PlaylistDao passes it to DBUtil.performBlocking.
 * Kind 0 maps the first Playlist row with a matching id to a Playlist and returns null when there
 * is none. Any other kind maps every PlaylistFile row of the playlist into a list. The statement
 * is always closed before invoke returns or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.entity.PlaylistFile;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A read of the playlist database, run on a connection. kind 0 reads the playlist playlistId (null
 * when there is none), kind 1 the files of that playlist in their order.
 */
public final class PlaylistQuery implements Function1<SQLiteConnection, Object> {
    public final long playlistId;
    public final int kind;

    public PlaylistQuery(long playlistId, int kind) {
        this.playlistId = playlistId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        // Only 0 selects the single playlist; every other value falls to the file query.
        switch (this.kind) {
            case 0: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM `Playlist` WHERE `id` = ?");
                try {
                    statement.bindLong(1, this.playlistId);
                    // Column indexes are looked up by name because SELECT * does not fix their
                    // order; a missing column throws instead of reading the wrong one.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    // step() returns false when no row matched, and only the first row is read.
                    if (!statement.step()) {
                        return null;
                    }
                    Playlist playlist = new Playlist(statement.isNull(nameColumn) ? null : statement.getText(nameColumn), statement.getLong(idColumn));
                    // The stored long is cast to int, so a position beyond the int range would
                    // wrap.
                    playlist.position = (int) statement.getLong(positionColumn);
                    return playlist;
                } finally {
                    // Closing in finally releases the statement on the early null return and on
                    // exceptions alike.
                    statement.close();
                }
            }
            default: {
                // ORDER BY position gives the list its playback order; a playlist with no files
                // returns an empty list, not null.
                SQLiteStatement statement = connection.prepare("SELECT * FROM `PlaylistFile` WHERE `playlistId` = ? ORDER BY `position`");
                try {
                    statement.bindLong(1, this.playlistId);
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int playlistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlistId");
                    int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                    int fileNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
                    int documentUrisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentUris");
                    ArrayList<PlaylistFile> files = new ArrayList<>();
                    while (statement.step()) {
                        // Only the five stored columns are filled, and item is not set here, so
                        // callers fall back to fileName for the name.
                        PlaylistFile file = new PlaylistFile();
                        file.id = statement.getLong(idColumn);
                        file.playlistId = statement.getLong(playlistIdColumn);
                        file.position = (int) statement.getLong(positionColumn);
                        file.fileName = statement.isNull(fileNameColumn) ? null : statement.getText(fileNameColumn);
                        file.documentUris = statement.isNull(documentUrisColumn) ? null : statement.getText(documentUrisColumn);
                        files.add(file);
                    }
                    return files;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
