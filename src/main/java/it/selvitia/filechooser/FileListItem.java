package it.selvitia.filechooser;

import it.selvitia.util.file.StorageItem;

/**
 * A row of the file list: a storage item with its row type and icon (a drawable id, tinted with
 * iconTint when not 0).
 */
public final class FileListItem {

    /**
     * The kinds of rows.
     */
    public enum FileItemType {
        /** A folder: opening it lists its content. */
        DIRECTORY_TYPE,
        /** A file that can be chosen. */
        ENABLED_TYPE,
        /** A file shown but not chosen. */
        DISABLED_TYPE,
        /** The folder heading of search results. */
        HEADER_TYPE
    }

    private final StorageItem storageItem;
    private final FileItemType type;
    private final int iconId;
    private final int iconTint;

    public FileListItem(StorageItem storageItem, FileItemType type, int iconId, int iconTint) {
        this.storageItem = storageItem;
        this.type = type;
        this.iconId = iconId;
        this.iconTint = iconTint;
    }

    public final StorageItem getStorageItem() {
        return storageItem;
    }

    public final FileItemType getType() {
        return type;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getIconTint() {
        return iconTint;
    }

    @Override
    public final String toString() {
        return "FileListItem{storageItem=" + storageItem + ", type=" + type + '}';
    }
}
