/** Stand-in: gRPC/OkHttp internals: asks its deframer for one more message (TaskRunnable kind 1); failures go to onError. */
package unnamed;

import io.grpc.internal.MessageDeframer;

/** Asks its deframer for one more message (TaskRunnable kind 1); failures go to onError. */
public abstract class DeframerTask {
    public MessageDeframer deframer;

    public abstract void onError(Throwable error);
}
