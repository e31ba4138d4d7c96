/** Stand-in: Firestore internals: local store of the merged document-store code: its mutation queue, target cache and target data by target id, the references held by local views, and its persistence. */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Local store of the merged document-store code: its mutation queue, target cache and target data
 * by target id, the references held by local views, and its persistence.
 */
public final class LocalStore {

    /** A target's resume token is written again once it is this old. */
    static final long RESUME_TOKEN_MAX_AGE_SECONDS = 300;

    public Object mutationQueue;
    /** A SparseArray of {@link TargetData} by target id. */
    public Object targetDataById;
    /** A {@link DocumentReferenceSet}. */
    public Object localViewReferences;
    public Object persistence;
    /** A {@link TargetCache}. */
    public Object targetCache;

    /**
     * Whether updated target data should be written to the target cache: always when there is no
     * resume token yet, when the snapshot is old enough, and when a change is given.
     */
    public static boolean shouldPersistTargetData(TargetData oldTargetData, TargetData newTargetData, Object change) {
        ByteString oldToken = oldTargetData.resumeToken;
        if (oldToken == null || oldToken.isEmpty()) {
            return true;
        }
        long timeDelta = newTargetData.snapshotVersion.timestamp.seconds - oldTargetData.snapshotVersion.timestamp.seconds;
        if (timeDelta >= RESUME_TOKEN_MAX_AGE_SECONDS) {
            return true;
        }
        return change != null;
    }
}
