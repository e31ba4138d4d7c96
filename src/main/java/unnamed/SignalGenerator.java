/*
 * Requests one of two publisher custom-rendered signal types, chosen by `type`. Type 0 casts the
 * input to an ArrayList and asks for impression signals, and any other type casts it to a Uri and
 * asks for click signals. Both chain a function holding that input onto the request with
 * `zzhcf.i`, running on `signals.g`.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.zzhbn;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class SignalGenerator implements zzhbn
{
    public final int type;
    public final zzap signals;

    public SignalGenerator(final zzap signals, final int type) {
        this.type = type;
        this.signals = signals;
    }

    @Override
    public final ListenableFuture a(final Object o) {
        switch (this.type) {
            case 0:
                final zzap signals = this.signals;
                final ArrayList list = (ArrayList)o;
                return zzhcf.i(signals.A5("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new PublisherSignalsFunction(signals, 0, list), signals.g);
            default:
                final zzap signals2 = this.signals;
                final Uri uri = (Uri)o;
                // A non-zero type given a list instead of a Uri fails with a ClassCastException.
                return zzhcf.i(signals2.A5("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new UriSignalsFunction(0, uri), signals2.g);
        }
    }
}
