/** Stand-in: Firestore internals: mutation queue of the merged document-store code: the last stream token, written out with the queue's metadata by the writer it is given. */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Mutation queue of the merged document-store code: the last stream token, written out with the
 * queue's metadata by the writer it is given.
 */
public class MutationQueue {
    public ByteString lastStreamToken;
    /** Writes the queue's metadata; none when null. */
    public Runnable metadataWriter;

    public void writeMetadata() {
        if (metadataWriter != null) {
            metadataWriter.run();
        }
    }
}
