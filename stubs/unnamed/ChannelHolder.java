/** Stand-in: gRPC/OkHttp internals: holds the reference to the managed channel that TaskRunner kind 7 checks. */
package unnamed;

/** Holds the reference to the managed channel that TaskRunner kind 7 checks. */
public class ChannelHolder {
    public ChannelRef channelRef;
}
