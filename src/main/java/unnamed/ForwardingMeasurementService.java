/*
 * Measurement service that forwards every call unchanged to the wrapped zzlk delegate and returns
 * its results as they come. It adds no state or checks of its own, so all behaviour, including how
 * null arguments are handled, is the delegate's.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class ForwardingMeasurementService extends MeasurementProxyBase {
    public final zzlk delegate;

    /**
     * The delegate is stored as given; if it is null, every forwarded call throws
     * NullPointerException.
     */
    public ForwardingMeasurementService(zzlk delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void J(String str) {
        this.delegate.J(str);
    }

    @Override
    public final long O() {
        return this.delegate.O();
    }

    @Override
    public final String A1() {
        return this.delegate.A1();
    }

    @Override
    public final String B1() {
        return this.delegate.B1();
    }

    @Override
    public final String C1() {
        return this.delegate.C1();
    }

    @Override
    public final String D1() {
        return this.delegate.D1();
    }

    @Override
    public final void D(Bundle bundle) {
        this.delegate.D(bundle);
    }

    @Override
    public final void c(String str, String str2, Bundle bundle) {
        this.delegate.c(str, str2, bundle);
    }

    @Override
    public final List e(String str, String str2) {
        return this.delegate.e(str, str2);
    }

    @Override
    public final Map f(String str, String str2, boolean z) {
        return this.delegate.f(str, str2, z);
    }

    @Override
    public final void a(String str, String str2, Bundle bundle) {
        this.delegate.a(str, str2, bundle);
    }

    @Override
    public final void b(String str) {
        this.delegate.b(str);
    }

    @Override
    public final int d(String str) {
        return this.delegate.d(str);
    }
}
