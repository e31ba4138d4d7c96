package it.selvitia.midi.room.entity;

import it.selvitia.util.file.StorageItem;

import java.io.Serializable;

/**
 * A row of the PlaylistFile table: one file of the playlist playlistId, at its position in it.
 * fileName is the file's path; documentUris holds the URL encoded document URI when the file is a
 * document. item is not stored: it is the file rebuilt from the other two when the row is loaded.
 */
public class PlaylistFile implements Serializable {
    public long id;
    public long playlistId;
    public int position;
    public String fileName;
    public String documentUris;
    public transient StorageItem item;

    @Override
    public String toString() {
        return "PlaylistFile{id=" + id + ", playlistId=" + playlistId + ", position=" + position
                + ", fileName='" + fileName + '\'' + ", documentUris='" + documentUris + '\'' + '}';
    }
}
