/*
 * Wraps a protobuf message as a MessageWrapper; loading the class first calls
 * ProtoSupport.ensureInitialized.
 */
package unnamed;

/**
 * Holds a protobuf message.
 */
public final class ProtoBackedMessage implements MessageWrapper {
    public final com.google.protobuf.j message;

    static {
        ProtoSupport.ensureInitialized();
    }

    public ProtoBackedMessage(com.google.protobuf.j message) {
        this.message = message;
    }
}
