/*
 * Pairs a storage item with the duration and kind its analysis found, so that one object can reach
 * an analysis listener; toString shows both.
 */
package unnamed;

import it.selvitia.util.file.StorageItem;

/**
 * A storage item with what its analysis found.
 */
public final class MediaAnalysisResult {
    public final StorageItem item;
    public final MediaFileInfo info;

    public MediaAnalysisResult(StorageItem item, MediaFileInfo info) {
        this.item = item;
        this.info = info;
    }

    @Override
    public String toString() {
        return "MediaAnalysisResult{" + item + ", " + info + "}";
    }
}
