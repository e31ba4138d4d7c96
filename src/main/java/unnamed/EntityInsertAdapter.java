/*
 * Room insert adapter for three tables, chosen by the constructor's kind: 0 for Download, 1 for
 * Playlist, and any other value for PlaylistFile. Room prepares the statement from createQuery and
 * calls bind for each entity. For each kind, the bind indices must follow the column order of that
 * kind's query, and the object must belong to that kind's class or the cast fails.
 */
package unnamed;

import it.selvitia.midi.download.Download;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.entity.PlaylistFile;

import androidx.sqlite.SQLiteStatement;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    public final int kind;

    public EntityInsertAdapter(int i) {
        this.kind = i;
    }

    @Override
    protected final void bind(SQLiteStatement RowCursor, Object obj) {
        switch (this.kind) {
            case 0:
                Download download = (Download) obj;
                // Binding indices start at 1 and follow the order id, appId, file, intentAction,
                // result.
                RowCursor.bindLong(1, download.id);
                String str = download.appId;
                // Null fields are bound as SQL NULL rather than passed to bindText.
                if (str == null) {
                    RowCursor.bindNull(2);
                } else {
                    RowCursor.bindText(2, str);
                }
                String str2 = download.file;
                if (str2 == null) {
                    RowCursor.bindNull(3);
                } else {
                    RowCursor.bindText(3, str2);
                }
                String str3 = download.intentAction;
                if (str3 == null) {
                    RowCursor.bindNull(4);
                } else {
                    RowCursor.bindText(4, str3);
                }
                Integer result = download.result;
                if (result == null) {
                    RowCursor.bindNull(5);
                    break;
                } else {
                    // The Integer is unboxed and widened to long.
                    RowCursor.bindLong(5, result.intValue());
                    break;
                }
            case 1:
                Playlist playlist = (Playlist) obj;
                RowCursor.bindLong(1, playlist.id);
                RowCursor.bindLong(2, playlist.position);
                String str4 = playlist.name;
                if (str4 == null) {
                    RowCursor.bindNull(3);
                } else {
                    RowCursor.bindText(3, str4);
                }
                break;
            default:
                // This branch covers every kind other than 0 and 1.
                PlaylistFile playlistFile = (PlaylistFile) obj;
                RowCursor.bindLong(1, playlistFile.id);
                RowCursor.bindLong(2, playlistFile.playlistId);
                RowCursor.bindLong(3, playlistFile.position);
                String str5 = playlistFile.fileName;
                if (str5 == null) {
                    RowCursor.bindNull(4);
                } else {
                    RowCursor.bindText(4, str5);
                }
                String str6 = playlistFile.documentUris;
                if (str6 == null) {
                    RowCursor.bindNull(5);
                } else {
                    RowCursor.bindText(5, str6);
                }
                break;
        }
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `Download` (`id`,`appId`,`file`,`intentAction`,`result`) VALUES (?,?,?,?,?)";
            case 1:
                // OR IGNORE skips a playlist row whose key conflicts and keeps the stored row.
                // Download and PlaylistFile use OR REPLACE and overwrite the existing row instead.
                return "INSERT OR IGNORE INTO `Playlist` (`id`,`position`,`name`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `PlaylistFile` (`id`,`playlistId`,`position`,`fileName`,`documentUris`) VALUES (?,?,?,?,?)";
        }
    }
}
