/*
 * Subclass that adds nothing and hands the protobuf j message to MessageBuilder.
 */
package unnamed;

public final class ProtobufMessageSource extends MessageBuilder {
    public ProtobufMessageSource(com.google.protobuf.j protobufMessage) {
        super(protobufMessage);
    }
}
