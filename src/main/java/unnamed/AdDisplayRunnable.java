/*
 * Holds a display listener, an ad and a mode fixed at construction, and when run passes the
 * listener and ad to one of two static methods on com.applovin.impl.v2.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
   public final AppLovinAdDisplayListener listener;
   public final AppLovinAd ad;
   public final int mode;

   public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int mode) {
      this.mode = mode;
      this.listener = listener;
      this.ad = ad;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AppLovinAd ad = this.ad;
      AppLovinAdDisplayListener listener = this.listener;
      // Mode 0 selects i, and every other value, negatives included, falls through to M.
      switch(mode) {
      case 0:
         com.applovin.impl.v2.i(listener, ad);
         return;
      default:
         com.applovin.impl.v2.M(listener, ad);
      }
   }
}
