/*
 * Wraps one deferred call on a zzjd service so it can run as a Callable. Each call runs W on the
 * service's a field, then returns e0 applied to the stored Bundle and zzr. Both mode values run
 * the same steps, so mode only records which variant built the task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

import java.util.concurrent.Callable;

public final class BundleTaskCallable implements Callable {
    public final int mode;
    public final zzr request;
    public final Bundle params;
    public final zzjd service;

    public BundleTaskCallable(zzjd service, zzr request, Bundle params, int i) {
        this.mode = i;
        // Any mode other than 1 takes branch 0, but the two branches assign the same fields.
        switch (i != 1 ? 0 : 1) {
            case 0:
                this.request = request;
                this.params = params;
                // A null service fails here, at construction, rather than later inside call.
                Objects.requireNonNull(service);
                this.service = service;
                return;
            default:
                this.request = request;
                this.params = params;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                this.service.a.W();
                return this.service.a.e0(this.params, this.request);
            default:
                this.service.a.W();
                return this.service.a.e0(this.params, this.request);
        }
    }
}
