/*
 * Turns an ads-request result into a zzfhy, stores it in the shared callback's result field and
 * returns that same object. The kind decides what the input is. Kind 0 takes a zzegz error, logs
 * it, and builds a fallback zzfhy with no zzcbk from the callback's config and parameter sources.
 * Any other kind wraps a zzcbk together with a zzfnh made from its j field.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzdch;
import com.google.android.gms.internal.ads.zzegz;
import com.google.android.gms.internal.ads.zzfhy;
import com.google.android.gms.internal.ads.zzflg;
import com.google.android.gms.internal.ads.zzfnc;
import com.google.android.gms.internal.ads.zzfng;
import com.google.android.gms.internal.ads.zzfnh;
import com.google.android.gms.internal.ads.zzgti;

public final class RequestMapper1 implements zzgti {
    public final int kind;
    public final MapperCallback callback;

    public RequestMapper1(MapperCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // com.google.android.gms.internal.ads.zzgti
    public final Object apply(Object obj) {
        int i = this.kind;
        MapperCallback callback = this.callback;
        switch (i) {
            case 0:
                zzegz error = (zzegz) obj;
                int logLevel = zze.b;
                zzo.d("", error);
                zze.k("Failed to get a cache key, reverting to legacy flow.");
                zzflg config = ((zzdch) callback.configSource).zzb();
                zzfnc params = ((com.google.android.gms.internal.ads.h0) callback.paramsHolder).b;
                Context context = params.a;
                // The version comes from a zzcbn built on the request parameters' context.
                int version = new zzcbn(context).a().j;
                zzfng zzfngValue = new zzfng(config.d, config.g, version, params.g, config.k);
                // The assignment expression both stores the result in the callback and returns it.
                return callback.result = new zzfhy(null, zzfngValue);
            default:
                zzcbk info = (zzcbk) obj;
                return callback.result = new zzfhy(info, new zzfnh(info.j));
        }
    }
}
