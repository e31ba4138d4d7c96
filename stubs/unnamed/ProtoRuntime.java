/** Stand-in: protobuf internals: mode of the protocol buffer runtime, read before a message is parsed. */
package unnamed;

/** Mode of the protocol buffer runtime, read before a message is parsed. */
public final class ProtoRuntime {
    public static int mode;

    private ProtoRuntime() {
    }
}
