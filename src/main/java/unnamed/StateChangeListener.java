/*
 * Handles gRPC connectivity-state changes in one of three ways, chosen by the kind given to the
 * constructor and applied to the untyped owner and listener fields. Kind 0 forwards to the
 * listener and then to the owner's stateListener. Kind 1 stores the state on a
 * DelayedStateReporter and forwards it only while that reporter is not ready. Any other kind runs
 * pick-first balancing: it turns a subchannel's state into a SubchannelPicker and publishes it
 * through the balancer's helper.
 */
package unnamed;

import io.grpc.ConnectivityState;

public final class StateChangeListener implements StateListener {

    /**
     * Cast to StateForwarder, DelayedStateReporter or PickFirstBalancer, depending on _kind; a
     * mismatched pairing fails with ClassCastException.
     */
    public final Object owner;
    public final Object listener;
    public final int _kind;

    @Override
    public final void onStateChange(StateWithStatus newState) {
        switch (_kind) {
            case 0: {
                ((StateListener) listener).onStateChange(newState);
                ((StateForwarder)owner).stateListener.onStateChange(newState);
                break;
            }
            case 1: {
                ((DelayedStateReporter)owner).lastStatus = newState;
                if (!((DelayedStateReporter)owner).ready) {
                    ((StateListener) listener).onStateChange(newState);
                }
                break;
            }
            default: {
                BalancerHelper channel = ((PickFirstBalancer)owner).helper;
                Subchannel listener = (Subchannel)this.listener;
                ConnectivityState state = newState.state;
                // SHUTDOWN changes are ignored entirely: no re-resolution, no picker and no state
                // update.
                if (state != ConnectivityState.SHUTDOWN) {
                    // Both failure and idle ask the helper to refresh name resolution before any
                    // picker is chosen.
                    if (state == ConnectivityState.TRANSIENT_FAILURE
                     || state == ConnectivityState.IDLE) {
                        channel.refreshNameResolution();
                    }
                    // While the balancer is in TRANSIENT_FAILURE, CONNECTING is ignored so the
                    // failure picker stays in place. IDLE starts a new connection attempt instead
                    // of being published.
                    if (((PickFirstBalancer)owner).currentState == ConnectivityState.TRANSIENT_FAILURE) {
                        if (state == ConnectivityState.CONNECTING) {
                            return;
                        }
                        if (state == ConnectivityState.IDLE) {
                            ((PickFirstBalancer)owner).requestConnection();
                            return;
                        }
                    }
                    SubchannelPicker picker = null;
                    // Ordinals follow io.grpc.ConnectivityState: 0 CONNECTING gets a picker with
                    // no result, 1 READY one that returns this subchannel, 2 TRANSIENT_FAILURE one
                    // carrying the status as an error, and 3 IDLE one that requests a connection.
                    switch (state.ordinal()) {
                        case 0: {
                            picker = new FixedResultPicker(PickResult.NO_RESULT);
                            break;
                        }
                        case 2: {
                            picker = new FixedResultPicker(PickResult.withError(newState.status));
                            break;
                        }
                        case 3: {
                            picker = new RequestConnectionPicker(((PickFirstBalancer)owner), listener);
                            break;
                        }
                        case 1: {
                            picker = new FixedResultPicker(PickResult.withSubchannel(listener, null));
                            break;
                        }
                        default: {
                            FlexibleAdapter.throwIllegalArgumentWithPrefix(state, "Unsupported state:");
                            return;
                        }
                    }
                    ((PickFirstBalancer)owner).currentState = state;
                    // currentState is set first, so the TRANSIENT_FAILURE check in the next
                    // callback sees this state.
                    channel.updateBalancingState(state, picker);
                }
                break;
            }
        }
    }

    public StateChangeListener(Object owner, int kind, Object listener) {
        this._kind = kind;
        this.owner = owner;
        this.listener = listener;
    }
}
