/** Stand-in: Firestore internals: reads each overlay row into results through the overlay cache, and keeps the batch id, collection path and document id of the last row. */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

/**
 * Reads each overlay row into results through the overlay cache, and keeps the batch id, collection
 * path and document id of the last row.
 */
public class OverlayRowProcessor implements RowConsumer {
    public final TaggedHolder cache;
    public final int[] lastBatchId;
    public final String[] lastCollectionPath;
    public final String[] lastDocumentId;
    public final BackgroundQueue queue;
    public final HashMap results;

    public OverlayRowProcessor(TaggedHolder cache, int[] lastBatchId, String[] lastCollectionPath, String[] lastDocumentId, BackgroundQueue queue, HashMap results) {
        this.cache = cache;
        this.lastBatchId = lastBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.queue = queue;
        this.results = results;
    }

    @Override
    public void accept(Cursor cursor) {
        lastBatchId[0] = cursor.getInt(1);
        lastCollectionPath[0] = cursor.getString(2);
        lastDocumentId[0] = cursor.getString(3);
        cache.processOverlayRow(queue, results, cursor);
    }
}
