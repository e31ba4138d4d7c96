/*
 * Runs one step for a PendingRequest, picked by the action code fixed at construction: 0 calls the
 * request callback's onStart, 1 calls its onCancel, and any other value removes the request from a
 * collection held by its owner's channel. Both fields are final, so each instance always performs
 * the same step.
 */
package unnamed;

import java.util.Collection;

public final class ActionRunnable2 implements Runnable {
    public final int action;
    public final PendingRequest request;

    public ActionRunnable2(PendingRequest pendingRequest, int action) {
        this.action = action;
        this.request = pendingRequest;
    }

    @Override
    public final void run() {
        int action = this.action;
        PendingRequest pendingRequest = this.request;
        switch (action) {
            case 0:
                pendingRequest.callback.onStart();
                return;
            case 1:
                pendingRequest.callback.onCancel();
                return;
            default:
                RequestOwner owner = pendingRequest.owner;
                RequestOwner owner2 = pendingRequest.owner;
                Collection collection = owner.channel.M;
                // With a null collection there is nothing to remove, so the task ends without
                // touching the channel.
                if (collection != null) {
                    collection.remove(pendingRequest);
                    // Once the last pending request is gone, release the in-use marker.
                    if (owner2.channel.M.isEmpty()) {
                        io.grpc.internal.g channel = owner2.channel;
                        channel.l0.o(channel.N, false);
                        io.grpc.internal.g channel2 = owner2.channel;
                        // Once this is null, a later removal on this channel finds null and
                        // returns at once.
                        channel2.M = null;
                        if (channel2.R.get()) {
                            owner2.channel.Q.N(io.grpc.internal.g.r0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
