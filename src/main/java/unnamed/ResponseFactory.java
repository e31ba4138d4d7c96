/*
 * Creates a zzhr object for the given owner on each zza_3 call, with kind choosing among three
 * builds. Kind 0 builds y directly, kind 1 fills a zzhy builder and asks it to build, and any
 * other kind builds a WeakAdapterResponse. All three pass userAgent and values from owner.f, and
 * pass owner as the listener only when withListener is true.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzckj;
import com.google.android.gms.internal.ads.zzhq;
import com.google.android.gms.internal.ads.zzhr;
import com.google.android.gms.internal.ads.zzhy;

import java.lang.ref.WeakReference;

public final class ResponseFactory implements zzhq
{
    public final int kind;
    public final zzckj owner;
    public final String userAgent;
    public final boolean withListener;
    
    public ResponseFactory(final zzckj owner, final String userAgent, final boolean withListener, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.userAgent = userAgent;
        this.withListener = withListener;
    }
    
    @Override
    public final zzhr zza_3() {
        final zzckj noListener = null;
        final int kind = this.kind;
        final boolean withListener = this.withListener;
        final zzckj owner = this.owner;
        switch (kind) {
            case 0: {
                zzckj listener;
                if (true == withListener) {
                    listener = owner;
                }
                else {
                    listener = null;
                }
                final zzcht config = owner.f;
                return new com.google.android.gms.internal.ads.y(this.userAgent, listener, config.d, config.e, config.m, config.n);
            }
            case 1: {
                final zzhy factory = new zzhy();
                factory.c = this.userAgent;
                // Uses the same listener rule as the other branches, and sets the builder's f to
                // true before zza_3 builds the result.
                factory.b = true == withListener ? owner : noListener;
                final zzcht config = owner.f;
                factory.d = config.d;
                factory.e = config.e;
                factory.f = true;
                return factory.zza_3();
            }
            default: {
                zzckj listener;
                if (true == withListener) {
                    listener = owner;
                }
                else {
                    listener = null;
                }
                final zzcht config = owner.f;
                final WeakAdapterResponse weakAdapterResponse = new WeakAdapterResponse(this.userAgent, listener, config.d, config.e, config.h);
                // Only this branch registers its result with owner, through a WeakReference in
                // owner.v, so that list alone does not keep the response reachable.
                owner.v.add(new WeakReference<>(weakAdapterResponse));
                return weakAdapterResponse;
            }
        }
    }
}
