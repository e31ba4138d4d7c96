/** Stand-in: gRPC/OkHttp internals: idle-mode step of a managed channel (TaskRunnable kind 23). */
package unnamed;

/** Idle-mode step of a managed channel (TaskRunnable kind 23). */
public class IdleModeTask {
    public final io.grpc.internal.g channel;

    public IdleModeTask(io.grpc.internal.g channel) {
        this.channel = channel;
    }
}
