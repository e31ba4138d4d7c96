/*
 * ProtoBase subclass that only passes the given message to the superclass constructor.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBase {
    public ProtoMessageWrapper(com.google.protobuf.j message) {
        super(message);
    }
}
