/*
 * Pairs a gRPC ConnectivityState with a ConnectionStatus as an immutable value. ofState builds the
 * common case with status OK and refuses TRANSIENT_FAILURE, whose status must be given through the
 * constructor.
 */
package unnamed;

import io.grpc.ConnectivityState;

public final class StateWithStatus
{
    public final ConnectivityState state;
    public final ConnectionStatus status;

    public StateWithStatus(ConnectivityState state, ConnectionStatus status)
    {
        this.state = state;
        Checks.checkNotNull(status, "status is null");
        this.status = status;
    }

    public static StateWithStatus ofState(ConnectivityState state)
    {
        Checks.checkArgument(
                "state is TRANSIENT_ERROR. Use forError() instead",
                state != ConnectivityState.TRANSIENT_FAILURE);
        return new StateWithStatus(state, ConnectionStatus.OK);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof StateWithStatus))
        {
            return false;
        }
        StateWithStatus stateWithStatus = (StateWithStatus) o;
        // status is compared with ==, so two distinct status objects make otherwise matching pairs
        // unequal.
        return this.state.equals(stateWithStatus.state) && this.status == stateWithStatus.status;
    }

    @Override
    public final int hashCode()
    {
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final String toString()
    {
        // An OK status is left out: READY prints as READY, anything else as state(status).
        if (this.status.isOk())
        {
            return this.state.toString();
        }
        return this.state + "(" + this.status + ")";
    }
}
