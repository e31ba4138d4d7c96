/** Stand-in: Firestore internals: how far an index has been filled: the sequence number of the last update and the offset reached. */
package unnamed;

/**
 * How far an index has been filled: the sequence number of the last update and the offset reached.
 */
public class IndexProgress {
    public final long sequenceNumber;
    public final ReadOffset offset;

    public IndexProgress(long sequenceNumber, ReadOffset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
