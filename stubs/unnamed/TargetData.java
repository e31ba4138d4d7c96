/** Stand-in: Firestore internals: what the local store knows of one query target: its id, sequence number, purpose, snapshot versions, resume token and expected document count. */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * What the local store knows of one query target: its id, sequence number, purpose, snapshot
 * versions, resume token and expected document count.
 */
public final class TargetData {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final SnapshotTime snapshotVersion;
    public final ByteString resumeToken;
    public final Integer expectedCount;

    public TargetData(Object target, int targetId, long sequenceNumber, Object purpose, SnapshotTime snapshotVersion, SnapshotTime lastLimboFreeSnapshotVersion, ByteString resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
