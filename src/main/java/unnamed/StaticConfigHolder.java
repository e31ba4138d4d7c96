/*
 * Sets DEFAULT_MODE to 0 and passes AdsDefaults.INSTANCE to zzgum.a once, during class
 * initialization.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbq;
import com.google.android.gms.internal.ads.zzgum;

public final class StaticConfigHolder implements zzbq {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        zzgum.a(AdsDefaults.INSTANCE);
    }
}
