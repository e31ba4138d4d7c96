/*
 * Holds an sdk object, an ad, a context and a kind, and when run passes the first three to one of
 * two static methods of the sdk class, chosen by the kind.
 */
package unnamed;

import android.content.Context;

public final class ActionRunnable4 implements Runnable {
   public final com.applovin.impl.sdk.n sdk;
   public final com.applovin.impl.sdk.ad.b ad;
   public final Context context;
   public final int kind;

   public ActionRunnable4(com.applovin.impl.sdk.n sdk, com.applovin.impl.sdk.ad.b ad, Context context, int kind) {
      this.kind = kind;
      this.sdk = sdk;
      this.ad = ad;
      this.context = context;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Context context = this.context;
      com.applovin.impl.sdk.ad.b ad = this.ad;
      com.applovin.impl.sdk.n sdk = this.sdk;
      // Only kind 0 takes the first call; every other value, negative ones included, falls to the
      // default call.
      switch(kind) {
         case 0:
            com.applovin.impl.sdk.n.a(sdk, ad, context);
            return;
         default:
            com.applovin.impl.sdk.n.b(sdk, ad, context);
            return;
      }
   }
}
