/*
 * Forwards the result of loading a rewarded ad to its owner, together with the ad unit id it was
 * made for.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.zzedw;

import java.util.Objects;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final String adUnitId;
    public final zzedw owner;

    public RewardedAdLoader(zzedw owner, String adUnitId) {
        this.adUnitId = adUnitId;
        // A null owner fails here with NullPointerException instead of later in a callback.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The load error goes through the owner's static z5, and the result is handed to w5.
        this.owner.w5(zzedw.z5(loadAdError));
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        this.owner.v5(rewardedAd, this.adUnitId);
    }
}
