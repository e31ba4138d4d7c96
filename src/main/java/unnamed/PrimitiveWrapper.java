/*
 * Adapts a zzhnh to the zzhni base: the type goes to the superclass, and a() passes each input
 * straight to the stored object's f().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzheq;
import com.google.android.gms.internal.ads.zzhnh;
import com.google.android.gms.internal.ads.zzhni;
import com.google.android.gms.internal.ads.zzhoa;
import com.google.android.gms.internal.ads.zzibk;

import java.security.GeneralSecurityException;

public final class PrimitiveWrapper extends zzhni {
    public final zzhnh delegate;

    public PrimitiveWrapper(zzibk type, zzhnh factory) {
        super(type);
        this.delegate = factory;
    }

    @Override
    public final zzheq a(zzhoa input) throws GeneralSecurityException {
        // Any GeneralSecurityException from f() reaches the caller unchanged.
        return this.delegate.f(input);
    }
}
