/*
 * Relays a zza() call from a zzre callback to a zznd listener, which it reaches through the
 * wrapper's SourceHolder and its zzua media source; nothing happens when either the holder or the
 * listener is null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziz;
import com.google.android.gms.internal.ads.zznd;
import com.google.android.gms.internal.ads.zzre;
import com.google.android.gms.internal.ads.zztu;
import com.google.android.gms.internal.ads.zzua;

// Forwards zza() to the listener of the held media source, if any
public final class AdListenerAdapter implements zzre {

    public final zztu adWrapper;

    public AdListenerAdapter(zztu adWrapper) {
        this.adWrapper = adWrapper;
    }

    @Override
    public final void zza() {
        SourceHolder holder = this.adWrapper.l;
        if (holder != null) {
            zziz mediaSource = (zzua) holder.mediaSource;
            zznd listener;
            // The listener is read while holding the source's lock a, but it is called only after
            // that lock is released.
            synchronized (mediaSource.a) {
                listener = mediaSource.s;
            }
            if (listener != null) {
                listener.zza();
            }
        }
    }

}
