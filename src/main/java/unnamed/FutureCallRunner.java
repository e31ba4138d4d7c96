/*
 * Returns a TransformingFuture built from the source's future. That future is chained through a
 * FutureApplier holding this runner, the request and the executor. The chained result is then
 * wrapped with a TransformFunction, and the wrapper is registered on it with a listener executor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzth;
import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.measurement.zzwy;
import com.google.android.gms.internal.measurement.zzxa;

import java.util.Objects;

import java.util.concurrent.Executor;

public final class FutureCallRunner implements zzth {
    public FutureCallRunner(zztp source) {
        // Rejecting null here lets a() read source.e with no further check.
        Objects.requireNonNull(source);
        this.source = source;
    }

    public final TransformingFuture a(zzwy request, Executor executor) {
        com.google.common.util.concurrent.b chained = com.google.common.util.concurrent.j.f(
                com.google.common.util.concurrent.j.d(this.source.e.a()),
                zzxa.b(new FutureApplier(this, request, executor, 2)),
                com.google.common.util.concurrent.l.a());
        TransformFunction function = com.google.common.base.b.b();
        Executor listenerExecutor = com.google.common.util.concurrent.l.a();
        int initialState = TransformFuture.INITIAL_STATE;
        TransformingFuture result = new TransformingFuture(chained, function);
        chained.f(result, com.google.common.util.concurrent.l.b(listenerExecutor, result));
        return result;
    }

    public final zztp source;
}
