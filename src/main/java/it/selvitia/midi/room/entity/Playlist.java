package it.selvitia.midi.room.entity;

import java.io.Serializable;

/**
 * A row of the Playlist table: a named list of files, shown at its position among the playlists.
 */
public class Playlist implements Serializable {
    public long id;
    public int position;
    public String name;

    public Playlist(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return "Playlist{id=" + id + ", position=" + position + ", name='" + name + '\'' + '}';
    }
}
