/** Stand-in: Firestore internals: one stored write of the local document store, as its serialized bytes. */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One stored write of the local document store, as its serialized bytes.
 */
public class WriteProto {
    public WriteProto(byte[] bytes) {
    }

    public static WriteProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        if (bytes == null) {
            throw new InvalidProtocolBufferException("no bytes");
        }
        return new WriteProto(bytes);
    }
}
