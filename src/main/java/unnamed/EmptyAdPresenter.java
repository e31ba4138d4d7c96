/*
 * Passes its four constructor arguments to zzcvz unchanged and overrides a(Set) to ignore the
 * given set, returning a new zzdel over an empty set on every call.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzclb;
import com.google.android.gms.internal.ads.zzcvz;
import com.google.android.gms.internal.ads.zzcxy;
import com.google.android.gms.internal.ads.zzdel;
import com.google.android.gms.internal.ads.zzfko;

import java.util.Collections;
import java.util.Set;

public final class EmptyAdPresenter extends zzcvz {
    public EmptyAdPresenter(View view, zzclb zzclbVar, zzcxy zzcxyVar, zzfko zzfkoVar) {
        super(view, zzclbVar, zzcxyVar, zzfkoVar);
    }

    @Override
    public final zzdel a(Set set) {
        return new zzdel(Collections.EMPTY_SET);
    }
}
