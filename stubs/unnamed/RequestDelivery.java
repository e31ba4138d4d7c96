/** Stand-in: gRPC/OkHttp internals: delivers a pending request on the processor's executor (TaskRunner kind 18). */
package unnamed;

/** Delivers a pending request on the processor's executor (TaskRunner kind 18). */
public final class RequestDelivery implements Runnable {
    public RequestDelivery(Object owner, PendingRequest request, boolean flag, int kind) {
    }

    @Override
    public void run() {
        // The delivery itself belongs to the library code this stands in for; nothing is sent here.
    }
}
