/*
 * Builds the next ListenableFuture for one of three cases chosen by kind, with first, second and
 * third cast to different types in each case. Kind 0 returns j.c(arg) when j.b gives equal results
 * for the two PendingFuture values, and otherwise chains updated into a DeferredTask run with
 * owner.d. Kind 1 and every other kind both call c.a with second and third, taking the zztp from
 * first directly or from the FutureCallRunner's source.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzwy;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureApplier implements FutureFunction {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final ListenableFuture apply(Object arg) {
        switch (kind) {
            case 0: {
                zzui owner = (zzui) first;
                PendingFuture current = (PendingFuture) second;
                PendingFuture updated = (PendingFuture) third;
                ListenableFuture future;
                if (com.google.common.util.concurrent.j.b(current).equals(com.google.common.util.concurrent.j.b(updated))) {
                    future = com.google.common.util.concurrent.j.c(arg);
                } else {
                    future = com.google.common.util.concurrent.j.f(updated, zzxa.b(new DeferredTask(owner, 1, updated)), owner.d);
                    synchronized (owner.h) {
                    }
                }
                return future;
            }
            case 1: {
                return ((zztp) first).c.a((zzwy) second, (Executor) third);
            }
            default: {
                // Any other kind expects a Void argument, so a non-null arg throws
                // ClassCastException here.
                Void ignored = (Void) arg;
                return ((FutureCallRunner) first).source.c.a((zzwy) second, (Executor) third);
            }
        }
    }

    public FutureApplier(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
