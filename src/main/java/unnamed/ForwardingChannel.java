/*
 * Wraps a channel and forwards start, state queries, connectivity watching and stream creation to
 * it. Construction registers a ChannelReference for this wrapper with the queue and map shared by
 * all instances; unwrapAndCleanup clears that reference and returns the underlying channel.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.ReferenceQueue;
import java.util.logging.Logger;

public final class ForwardingChannel extends ChannelBase {
    public static final ReferenceQueue REFERENCE_QUEUE = new ReferenceQueue<>();
    public static final ConcurrentHashMap REFERENCE_MAP = new ConcurrentHashMap();
    public static final Logger LOGGER = Logger.getLogger(ForwardingChannel.class.getName());
    public final io.grpc.internal.g delegate;
    public final ChannelReference cleaner;

    public ForwardingChannel(io.grpc.internal.g channel) {
        super(7);
        this.delegate = channel;
        this.cleaner = new ChannelReference(this, channel, REFERENCE_QUEUE, REFERENCE_MAP);
    }

    @Override
    public final ChannelBase unwrapAndCleanup() {
        ChannelReference reference = this.cleaner;
        // getAndSet makes clear() run at most once, even if unwrap is called repeatedly or
        // concurrently.
        if (!reference.cleared.getAndSet(true)) {
            reference.clear();
        }
        io.grpc.internal.g channel = this.delegate;
        channel.A();
        // Returns the delegate itself, so callers keep using the channel after the wrapper is
        // released.
        return channel;
    }

    @Override
    public final String toString() {
        ToStringBuilder builder = ToStrings.builderFor(this);
        builder.add(this.delegate, "delegate");
        return builder.toString();
    }

    @Override
    public final void start() {
        this.delegate.x();
    }

    @Override
    public final ConnectivityState getState() {
        return this.delegate.y();
    }

    @Override
    public final void watchConnectivityState(ConnectivityState sourceState, ChannelTask action) {
        this.delegate.z(sourceState, action);
    }

    @Override
    public final Dispatcher newStream(BillingConnection notificationCallback, CallSettings callOptions) {
        // Stream creation goes through the delegate's E field rather than the delegate directly.
        return this.delegate.E.s(notificationCallback, callOptions);
    }
}
