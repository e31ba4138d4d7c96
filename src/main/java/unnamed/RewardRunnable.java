package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

/**
 * {@link Runnable} that passes the captured reward listener, ad and map
 * to one of the static helpers of {@code v2}, chosen by kind.
 *
 */
public final class RewardRunnable implements Runnable {
  public final int kind;
  public final AppLovinAdRewardListener listener;
  public final AppLovinAd ad;
  public final Map params;

  public RewardRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map params, int kind) {
    this.kind = kind;
    this.listener = listener;
    this.ad = ad;
    this.params = params;
  }

  @Override
  public void run() {
    // Kind selects the v2 helper: 0 calls h, 1 calls C, anything else calls L. All receive the
    // same three captured values.
    switch (this.kind) {
      case 0: com.applovin.impl.v2.h(listener, ad, params); break;
      case 1: com.applovin.impl.v2.C(listener, ad, params); break;
      default: com.applovin.impl.v2.L(listener, ad, params); break;
    }
  }
}
