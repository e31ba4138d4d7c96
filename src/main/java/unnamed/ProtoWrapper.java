/*
 * Passes its com.google.protobuf.j argument unchanged to ProtoMessageHolder, adding nothing.
 */
package unnamed;

public final class ProtoWrapper extends ProtoMessageHolder {

    public ProtoWrapper(com.google.protobuf.j message) {
        super(message);
    }
}
