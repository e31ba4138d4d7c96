/*
 * Represents a stream that fails at once with a fixed error: k may run only once, marks started,
 * passes the error to every tracer through P, then hands error, progress and a fresh cy1 to the
 * listener's k. e records error and progress under the labels "error" and "progress".
 */
package unnamed;

import io.grpc.internal.ClientStreamListener$RpcProgress;

public final class FailingClientStream extends x62 {

    public final ClientStreamListener$RpcProgress rpcProgress;

    public final n33 error;
    public final t21[] streamTracers;
    public boolean started;

    public FailingClientStream(n33 error, t21[] tracers) {
        // Without an explicit progress, PROCESSED is used.
        this(error, ClientStreamListener$RpcProgress.PROCESSED, tracers);
    }

    public FailingClientStream(
            n33 error,
            ClientStreamListener$RpcProgress rpcProgress,
            t21[] tracers) {
        Checks.checkArgument("error must not be OK", !error.e());
        this.error = error;
        this.rpcProgress = rpcProgress;
        this.streamTracers = tracers;
    }

    @Override
    public void k(iy listener) {
        Checks.checkState("already started", !started);
        started = true;

        for (t21 tracer : streamTracers) {
            tracer.P(error);
        }

        listener.k(error, rpcProgress, new cy1());
    }

    @Override
    public void e(b51 insight) {
        insight.d(error, "error");
        insight.d(rpcProgress, "progress");
    }
}
