/*
 * Async transform that ignores its input and returns the future the manager produces for a fixed
 * number given at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvm;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureFallbackFunction implements AsyncTransform {
    public final zzvm manager;
    public final int id_minus_1;

    public FutureFallbackFunction(zzvm manager, int num) {
        this.manager = manager;
        this.id_minus_1 = num;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The incoming obj is not used; every call asks the manager again with the same stored
        // number.
        return this.manager.b(this.id_minus_1);
    }
}
