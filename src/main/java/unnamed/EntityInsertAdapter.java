package unnamed;

import it.selvitia.midi.download.Download;
import it.selvitia.midi.room.entity.Playlist;

public final class EntityInsertAdapter extends BaseInsertAdapter {
    public final int kind;

    public EntityInsertAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void bind(RowCursor RowCursor, Object obj) {
        switch (this.kind) {
            case 0:
                Download download = (Download) obj;
                RowCursor.putLong(1, download.id);
                String str = download.appId;
                if (str == null) {
                    RowCursor.putNull(2);
                } else {
                    RowCursor.putString(2, str);
                }
                String str2 = download.file;
                if (str2 == null) {
                    RowCursor.putNull(3);
                } else {
                    RowCursor.putString(3, str2);
                }
                String str3 = download.intentAction;
                if (str3 == null) {
                    RowCursor.putNull(4);
                } else {
                    RowCursor.putString(4, str3);
                }
                Integer result = download.result;
                if (result == null) {
                    RowCursor.putNull(5);
                    break;
                } else {
                    RowCursor.putLong(5, result.intValue());
                    break;
                }
            case 1:
                Playlist playlist = (Playlist) obj;
                RowCursor.putLong(1, playlist.id);
                RowCursor.putLong(2, playlist.position);
                String str4 = playlist.name;
                if (str4 == null) {
                    RowCursor.putNull(3);
                } else {
                    RowCursor.putString(3, str4);
                }
                break;
            default:
                PlaylistFile playlistFile = (PlaylistFile) obj;
                RowCursor.putLong(1, playlistFile.id);
                RowCursor.putLong(2, playlistFile.playlistId);
                RowCursor.putLong(3, playlistFile.position);
                String str5 = playlistFile.fileName;
                if (str5 == null) {
                    RowCursor.putNull(4);
                } else {
                    RowCursor.putString(4, str5);
                }
                String str6 = playlistFile.documentUris;
                if (str6 == null) {
                    RowCursor.putNull(5);
                } else {
                    RowCursor.putString(5, str6);
                }
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `Download` (`id`,`appId`,`file`,`intentAction`,`result`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `Playlist` (`id`,`position`,`name`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `PlaylistFile` (`id`,`playlistId`,`position`,`fileName`,`documentUris`) VALUES (?,?,?,?,?)";
        }
    }
}
