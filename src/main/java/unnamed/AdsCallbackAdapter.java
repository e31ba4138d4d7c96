/*
 * Adapts a boolean callback onto one of three delegate types, chosen by which constructor is used.
 * Each constructor stores a mode tag (0, 1 or 2) with the delegate, and U reads that tag to cast
 * the delegate back and pass the value on. Mode 0 always forwards, calling e() for true and d()
 * for false. Modes 1 and 2 forward only when the Boolean setting looked up with zzbix.D is true.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzftc;
import com.google.android.gms.internal.ads.zzftr;

import java.util.Objects;

public final class AdsCallbackAdapter implements zzbfr {

    /**
     * Set only by the constructors: 0 pairs with a zzbhe delegate, 1 with a zzftc and 2 with a
     * zzftr.
     */
    public final int mode;

    @Override
    public final void U(boolean value) {
        switch (mode) {
            case 0: {
                var cb = (zzbhe) delegate;
                if (value) {
                    cb.e();
                } else {
                    cb.d();
                }
                break;
            }
            case 1: {
                if ((Boolean)zzba.e.c.a(zzbix.D)) {
                    ((zzftc)delegate).b(value);
                }
                break;
            }
            // Mode 2 lands here, since the constructors set no other value.
            default: {
                if ((Boolean)zzba.e.c.a(zzbix.D)) {
                    ((zzftr)delegate).d(value);
                }
                break;
            }
        }
    }

    public AdsCallbackAdapter(zzbhe callback) {
        this.mode = 0;
        this.delegate = Objects.requireNonNull(callback);
    }

    public AdsCallbackAdapter(zzftc callback) {
        this.mode = 1;
        this.delegate = Objects.requireNonNull(callback);
    }

    public AdsCallbackAdapter(zzftr callback) {
        this.mode = 2;
        this.delegate = Objects.requireNonNull(callback);
    }

    /**
     * Typed as Object so one field can hold any of the three delegate types. It is never null,
     * because every constructor passes it through Objects.requireNonNull.
     */
    public final Object delegate;
}
