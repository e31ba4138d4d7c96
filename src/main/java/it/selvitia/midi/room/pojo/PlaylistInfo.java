package it.selvitia.midi.room.pojo;

import it.selvitia.midi.room.entity.Playlist;

import java.io.Serializable;

/**
 * A playlist with the number of its files, as the playlist list shows it.
 */
public class PlaylistInfo implements Serializable {
    public final Playlist playlist;
    public int count;

    public PlaylistInfo(Playlist playlist) {
        this.playlist = playlist;
    }

    @Override
    public String toString() {
        return "PlaylistInfo{playlist=" + playlist + ", count=" + count + '}';
    }
}
