/*
 * Handles an uncaught exception in the channel's synchronization context. It always logs the
 * exception at SEVERE with the channel's l value as a bracketed prefix, then, only while K is
 * false, sets K, calls E(true) and I(false), and stores a PanicResultPicker built from the
 * throwable in J and passes it to P.h. It finally logs an ERROR panic message and moves C to
 * TRANSIENT_FAILURE.
 */
package unnamed;

import io.grpc.ChannelLogger$ChannelLogLevel;
import io.grpc.ConnectivityState;

import java.util.logging.Level;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final io.grpc.internal.g channel;

    public UncaughtHandler(io.grpc.internal.g gVar) {
        this.channel = gVar;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Level level = Level.SEVERE;
        StringBuilder sb = new StringBuilder("[");
        io.grpc.internal.g gVar = this.channel;
        sb.append(gVar.l);
        sb.append("] Uncaught exception in the SynchronizationContext. Panic!");
        io.grpc.internal.g.o0.log(level, sb.toString(), th);
        // K is set before any other panic step, so a later uncaught exception is only logged.
        if (gVar.K) {
            return;
        }
        gVar.K = true;
        gVar.E(true);
        gVar.I(false);
        PanicResultPicker panicResultPicker = new PanicResultPicker(th);
        gVar.J = panicResultPicker;
        gVar.P.h(panicResultPicker);
        gVar.b0.y(null);
        gVar.Z.m(ChannelLogger$ChannelLogLevel.ERROR, "PANIC! Entering TRANSIENT_FAILURE");
        gVar.C.c(ConnectivityState.TRANSIENT_FAILURE);
    }
}
