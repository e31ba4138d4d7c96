// Stand-in for the managed channel as the program's merged gRPC code names it (grpc-core's own
// ManagedChannelImpl is package-private and final, so the program's code cannot name it).
package io.grpc.internal;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import unnamed.ConnectionStatus;

public class g {
    /** Logger of the channel. */
    public static final Logger o0 = Logger.getLogger(g.class.getName());
    /** Status given to calls that arrive after shutdown. */
    public static final ConnectionStatus r0 = ConnectionStatus.UNAVAILABLE.withDescription("Channel shutdown invoked");
    /** Status given when the subchannel is shut down. */
    public static final ConnectionStatus s0 = ConnectionStatus.UNAVAILABLE.withDescription("Subchannel shutdown invoked");

    /** Set once the channel is shut down. */
    public final AtomicBoolean R = new AtomicBoolean(false);
    /** Set while the channel is in idle mode. */
    public boolean H;
    /** Calls waiting for a transport; null when none are pending. */
    public Collection M;
    /** Marker object counted as in use while calls are pending. */
    public final Object N = new Object();
    /** Registry told the shutdown status once the last pending call is gone. */
    public final ShutdownTarget Q = new ShutdownTarget();
    /** Idle timer, cancelled by f(). */
    public final IdleTimer x = new IdleTimer();
    /** Load balancer helper, shut down by R(). */
    public final Balancer G = new Balancer();
    /** Tracks which objects keep the channel in use. */
    public final InUseAggregator l0 = new InUseAggregator();

    /** Leaves idle mode. */
    public void F() {
        this.H = false;
    }

    /** Enters idle mode. */
    public void H() {
        this.H = true;
    }

    /** Shuts the channel down and returns it. */
    public g A() {
        this.R.set(true);
        return this;
    }

    /** Receives the status the channel was shut down with. */
    public static class ShutdownTarget {
        public ConnectionStatus status;

        public void N(ConnectionStatus status) {
            this.status = status;
        }
    }

    /** Idle timer of the channel. */
    public static class IdleTimer {
        public void f() {
        }
    }

    /** Load balancer of the channel. */
    public static class Balancer {
        public void R() {
        }
    }

    /** Set of objects that keep the channel in use. */
    public static class InUseAggregator {
        public final Set<Object> inUse = new HashSet<>();

        public void o(Object object, boolean inUse) {
            if (inUse) {
                this.inUse.add(object);
            } else {
                this.inUse.remove(object);
            }
        }
    }
}
