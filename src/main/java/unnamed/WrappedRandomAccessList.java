/*
 * Adds only the RandomAccess marker to f1, passing owner, key, delegate list and parent straight
 * to its constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgvj;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList extends com.google.android.gms.internal.ads.f1 implements RandomAccess {

    public WrappedRandomAccessList(zzgvj owner, Object key, 
    		List delegateList, com.google.android.gms.internal.ads.f1 parent) {
        super(owner, key, delegateList, parent);
    }
}
