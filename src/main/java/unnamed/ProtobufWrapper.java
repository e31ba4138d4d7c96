package unnamed;

/**
 * Wraps a protobuf message; all behaviour comes from ProtoBase.
 */
public final class ProtobufWrapper extends ProtoBase {
    public ProtobufWrapper(com.google.protobuf.j message) {
        super(message);
    }
}
