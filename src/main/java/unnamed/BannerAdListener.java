/*
 * Forwards AdListener and AppEventListener callbacks to a MediationBannerListener, one listener
 * call per callback, with the arguments passed unchanged; the adapter given to the constructor is
 * not kept.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class BannerAdListener extends AdListener implements AppEventListener, zza {
    public final MediationBannerListener listener;

    public BannerAdListener(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void b() {
        listener.onAdClosed();
    }

    @Override
    public final void d(LoadAdError error) {
        this.listener.k(error);
    }

    /**
     * App events arrive as a name and a data string and reach the listener in the same order.
     */
    @Override
    public final void f(String name, String data) {
        this.listener.j(name, data);
    }

    @Override
    public final void i() {
        this.listener.g();
    }

    @Override
    public final void m() {
        this.listener.d();
    }

    @Override
    public final void w() {
        this.listener.w();
    }
}
