/** Stand-in: Firestore internals: a field index of a collection group: its id, its segments and how far it has been filled. */
package unnamed;

import java.util.ArrayList;

/**
 * A field index of a collection group: its id, its segments and how far it has been filled.
 */
public class TimestampedName {
    public final int indexId;
    public final String collectionGroup;
    public final ArrayList segments;
    public final IndexProgress progress;

    public TimestampedName(int indexId, String collectionGroup, ArrayList segments, IndexProgress progress) {
        this.indexId = indexId;
        this.collectionGroup = collectionGroup;
        this.segments = segments;
        this.progress = progress;
    }
}
