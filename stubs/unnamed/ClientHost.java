/** Stand-in: gRPC/OkHttp internals: holds the controller whose update TaskRunnable kind 8 dispatches. */
package unnamed;

/** Holds the controller whose update TaskRunnable kind 8 dispatches. */
public class ClientHost {
    public UpdateController controller;
    /** Handles the subchannel events TaskRunner kind 6 passes on. */
    public SubchannelEventHandler eventHandler;
}
