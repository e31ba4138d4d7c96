/*
 * Passes both constructor arguments to zzdml and overrides a and b to return the shared empty set
 * for any ad.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclb;
import com.google.android.gms.internal.ads.zzdbs;
import com.google.android.gms.internal.ads.zzdml;
import com.google.android.gms.internal.ads.zzdnw;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory extends zzdml {
    public EmptySetFactory(zzdnw assets, zzclb client) {
        super(assets, client);
    }

    @Override
    public final Set a(zzdbs ad) {
        // Collections.EMPTY_SET is immutable, so callers adding to the result get
        // UnsupportedOperationException.
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set b(zzdbs ad) {
        return Collections.EMPTY_SET;
    }
}
