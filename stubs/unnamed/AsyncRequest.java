/** Stand-in: gRPC/OkHttp internals: one queued asynchronous HTTP call. */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One queued asynchronous HTTP call. hostCallCount is shared by the calls to the same host; the
 * Dispatcher runs this on its executor and reports back through finished().
 */
public final class AsyncRequest implements Runnable {
    public final HttpCall call;
    public final CallCallback callback;
    public volatile AtomicInteger hostCallCount = new AtomicInteger(0);

    public AsyncRequest(HttpCall call, CallCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.onResponse(this.call);
        } finally {
            this.call.client.dispatcher.finished(this);
        }
    }
}
