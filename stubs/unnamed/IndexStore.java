/** Stand-in: Firestore internals: index manager of the merged document-store code: the field indexes by id, the queue of indexes to backfill next (least recently updated first), its database and user, and the sequence number of the last update. */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.PriorityQueue;

/**
 * Index manager of the merged document-store code: the field indexes by id, the queue of indexes
 * to backfill next (least recently updated first), its database and user, and the sequence number
 * of the last update.
 */
public class IndexStore {
    public boolean started;
    public final HashMap<Integer, TimestampedName> indexes = new HashMap<>();
    public final PriorityQueue<TimestampedName> nextIndexQueue = new PriorityQueue<>(10,
            (a, b) -> Long.compare(a.progress.sequenceNumber, b.progress.sequenceNumber));
    public SQLitePersistence db;
    public String uid;
    public long sequenceNumber;

    /** The indexes of one collection group. */
    public Collection getFieldIndexes(String collectionGroup) {
        ArrayList result = new ArrayList();
        for (TimestampedName index : indexes.values()) {
            if (index.collectionGroup.equals(collectionGroup)) {
                result.add(index);
            }
        }
        return result;
    }

    /** The smallest offset among the indexes. */
    public static ReadOffset minOffset(Collection indexes) {
        ReadOffset min = null;
        for (Object o : indexes) {
            ReadOffset offset = ((TimestampedName) o).progress.offset;
            if (min == null || offset.compareWith(min) < 0) {
                min = offset;
            }
        }
        return min == null ? ReadOffset.NONE : min;
    }

    /** Keeps the index (replacing the one of the same id) and queues it again. */
    public void memoizeIndex(TimestampedName index) {
        TimestampedName old = indexes.put(index.indexId, index);
        if (old != null) {
            nextIndexQueue.remove(old);
        }
        nextIndexQueue.add(index);
    }

    /** Writes the index entries of the documents; there are no entry tables here, so none is written. */
    public void updateEntries(SortedDocMap documents) {
    }
}
