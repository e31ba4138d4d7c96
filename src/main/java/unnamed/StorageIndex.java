/*
 * Declares the persistent store behind a cache index: whole maps of CachedContent are loaded and
 * stored, single entries put or removed, and the store can be checked, stamped with an update time
 * and cleared.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface StorageIndex {

    void clearIndex() throws DatabaseIOException;

    boolean isLoaded() throws DatabaseIOException;

    void loadDownloads(HashMap downloadMap) throws IOException;

    void loadSegments(HashMap downloadMap, SparseArray segmentFlagData) throws IOException;

    void putDownload(CachedContent download, boolean isLockHeldByCurrentThread);

    void removeDownload(CachedContent download);

    void setLastUpdate(long updateTime);

    void storeDownloads(HashMap downloadMap) throws IOException;
}
