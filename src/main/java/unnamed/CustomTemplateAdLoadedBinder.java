/*
 * Receives custom-template ad load events through I4 and forwards a zzbnd, built from the first
 * template received, to the listener held by the owner's callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzboi;

public final class CustomTemplateAdLoadedBinder extends zzbno {

    public final zzboi owner;

    public CustomTemplateAdLoadedBinder(zzboi owner) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
        this.owner = owner;
    }

    @Override
    public final void I4(zzbnc template) {
        zzboi owner = this.owner;
        TemplateAdCallback callback = owner.a;
        zzbnd ad;
        // the wrapped ad is created once and cached on the owner
        synchronized (owner) {
            ad = owner.c;
            if (ad == null) {
                ad = new zzbnd(template);
                owner.c = ad;
            }
        }
        // Called outside the lock; later calls pass the same cached instance, not one built from
        // the newer template.
        callback.listener.onAdLoaded(ad);
    }
}
