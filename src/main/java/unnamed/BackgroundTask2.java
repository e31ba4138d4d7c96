package unnamed;

import it.selvitia.filechooser.FileListFilter;
import it.selvitia.util.file.StorageItem;

/**
 * A background task of the file chooser that lists a folder and keeps the items its filter
 * accepts.
 */
public abstract class BackgroundTask2 extends BackgroundTask {

    /**
     * Picks the items shown.
     */
    public final FileListFilter filter;

    /**
     * The folder listed.
     */
    public final StorageItem folder;

    public BackgroundTask2(FileListFilter filter, StorageItem folder) {
        this.filter = filter;
        this.folder = folder;
    }
}
