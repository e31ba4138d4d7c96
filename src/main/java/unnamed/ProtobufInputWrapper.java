/*
 * Passes a protobuf builder to ProtoBase and adds nothing else.
 */
package unnamed;

public final class ProtobufInputWrapper extends ProtoBase {

    public ProtobufInputWrapper(com.google.protobuf.j builder) {
        super(builder);
    }
}
