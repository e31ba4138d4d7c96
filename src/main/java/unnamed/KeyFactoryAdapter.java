/*
 * Adapts a key factory to the zzhnl base: a() passes the key format to the wrapped factory's h()
 * and returns its result, letting GeneralSecurityException propagate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzheq;
import com.google.android.gms.internal.ads.zzhnk;
import com.google.android.gms.internal.ads.zzhnl;
import com.google.android.gms.internal.ads.zzhod;

import java.security.GeneralSecurityException;

public final class KeyFactoryAdapter extends zzhnl {
    public final zzhnk keyFactory;

    public KeyFactoryAdapter(Class class_, zzhnk clazz) {
        super(class_);
        this.keyFactory = clazz;
    }

    @Override
    public final zzhod a(zzheq keyFormat) throws GeneralSecurityException {
        return this.keyFactory.h(keyFormat);
    }
}
