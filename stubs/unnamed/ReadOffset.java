/** Stand-in: Firestore internals: where an index backfill stands: the read time and key of the last document indexed and the largest mutation batch id seen. */
package unnamed;

/**
 * Where an index backfill stands: the read time and key of the last document indexed and the
 * largest mutation batch id seen. Offsets order by read time, then key, then batch id.
 */
public class ReadOffset {
    public static final ReadOffset NONE = new ReadOffset(SnapshotTime.NONE, new DocumentKey(""), -1);

    /** Orders documents by their offsets. */
    public static final OffsetComparator DOCUMENT_COMPARATOR = new OffsetComparator();

    public final SnapshotTime readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public ReadOffset(SnapshotTime readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static ReadOffset fromDocument(com.google.firebase.firestore.model.a document) {
        return new ReadOffset(document.getReadTime(), document.getKey(), -1);
    }

    public int compareWith(ReadOffset other) {
        int c = readTime.compareTo(other.readTime);
        if (c != 0) {
            return c;
        }
        c = documentKey.compareWith(other.documentKey);
        if (c != 0) {
            return c;
        }
        return Integer.compare(largestBatchId, other.largestBatchId);
    }
}
