/*
 * Turns the outcome of an InMobi SDK initialization into an ad load. On success, the adapter
 * creates and loads the ad with the stored context and request time. On failure, the error is
 * logged and, when a load callback is set, passed to that callback.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public final class InMobiInitCallback implements InMobiInitListener {
    public final InMobiAdRenderer adapter;
    public final Context context;
    public final long requestTime;

    public InMobiInitCallback(InMobiAdRenderer adapter, Context context, long requestTime) {
        this.adapter = adapter;
        this.context = context;
        this.requestTime = requestTime;
    }

    @Override
    public final void onInitializeFailure(AdError adError) {
        Log.w(InMobiMediationAdapter.TAG, adError.toString());
        MediationAdLoadCallback mediationAdLoadCallback = this.adapter.loadCallback;
        // With no load callback set, the failure is only logged and no caller is told.
        if (mediationAdLoadCallback != null) {
            mediationAdLoadCallback.g(adError);
        }
    }

    @Override
    public final void onInitializeSuccess() {
        this.adapter.createAndLoadAd(this.context, this.requestTime);
    }
}
