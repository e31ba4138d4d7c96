/** Stand-in: gRPC/OkHttp internals: state of one subchannel of the merged gRPC code: its addresses, the transports it holds and the listeners told when it shuts down (TaskRunner kinds 13 and 14). */
package unnamed;

import io.grpc.ConnectivityState;
import io.grpc.SynchronizationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * State of one subchannel of the merged gRPC code: its addresses, the transports it holds and the
 * listeners told when it shuts down (TaskRunner kinds 13 and 14).
 */
public class TransportCallback {
    public AddressIndex index;
    public List addressGroups;
    public StateWithStatus stateInfo;
    public TransportRef activeTransport;
    public TransportRef pendingTransport;
    public TransportRef shutdownTransport;
    public SynchronizationContext.ScheduledHandle shutdownTask;
    public SynchronizationContext syncContext;
    public ScheduledExecutorService scheduledExecutor;
    public final List<ShutdownListener> listeners = new ArrayList<>();

    /** Stores the new state. */
    public static void setState(TransportCallback callback, ConnectivityState state) {
        callback.stateInfo = StateWithStatus.ofState(state);
    }

    /** Marks the subchannel as connecting again; the transport itself is made by its owner. */
    public static void startNewTransport(TransportCallback callback) {
        setState(callback, ConnectivityState.CONNECTING);
    }
}
