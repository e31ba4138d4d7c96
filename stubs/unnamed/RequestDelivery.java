/** Stand-in: gRPC/OkHttp internals: delivers a pending request on the processor's executor (TaskRunner kind 18). */
package unnamed;

/** Delivers a pending request on the processor's executor (TaskRunner kind 18). */
public final class RequestDelivery implements Runnable {
    public final Object owner;
    public final PendingRequest request;
    public final boolean flag;
    public final int kind;

    public RequestDelivery(Object owner, PendingRequest request, boolean flag, int kind) {
        this.owner = owner;
        this.request = request;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The delivery itself belongs to the library code this stands in for; nothing is sent here.
    }
}
