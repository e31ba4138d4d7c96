/** Stand-in: gRPC/OkHttp internals: handles a subchannel event (TaskRunner kind 6). */
package unnamed;

/** Handles a subchannel event (TaskRunner kind 6). */
public interface SubchannelEventHandler {
    void handleEvent(SubchannelEvent event);
}
