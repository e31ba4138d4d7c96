/*
 * Wraps a zztg as a zzso, keeping it in a public final field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzso;
import com.google.android.gms.internal.ads.zztg;

public final class ProxyHolder implements zzso {

    public final zztg delegate;

    public ProxyHolder(zztg delegate) {
        this.delegate = delegate;
    }
}
