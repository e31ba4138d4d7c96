package it.selvitia.midi.play1;

import it.selvitia.util.file.StorageItem;

import java.io.Serializable;
import java.util.List;

/**
 * An ordered list of files played one after another: either the files of a folder or a named
 * playlist. It is stored with the playback status, so it is serializable.
 */
public final class StoragePlaylist implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Name of the playlist; for a folder playlist, the name of the file it was built around.
     */
    private final String name;

    /**
     * Files of the playlist, in playing order.
     */
    private final List<StorageItem> items;

    /**
     * True when the playlist was built from the content of a folder.
     */
    private final boolean folder;

    public StoragePlaylist(String name, List<StorageItem> items, boolean folder)
    {
        this.name = name;
        this.items = items;
        this.folder = folder;
    }

    /**
     * Identifies the playlist: its kind (high half) and the hash of its name (low half).
     */
    public final long getId()
    {
        return ((folder ? 1L : 2L) << 32) | (name == null ? 0L : name.hashCode() & 0xffffffffL);
    }

    public final String getName()
    {
        return name;
    }

    public final List<StorageItem> getItems()
    {
        return items;
    }

    public final boolean isFolder()
    {
        return folder;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof StoragePlaylist))
            return false;
        StoragePlaylist other = (StoragePlaylist) o;
        return folder == other.folder &&
               (name == null ? other.name == null : name.equals(other.name)) &&
               (items == null ? other.items == null : items.equals(other.items));
    }

    @Override
    public int hashCode()
    {
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (items == null ? 0 : items.hashCode());
        return 31 * result + (folder ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return "StoragePlaylist{name=" + name + ", items=" + (items == null ? 0 : items.size()) + ", folder=" + folder + "}";
    }
}
