/*
 * Runnable for a zzchi web view whose action depends on eventType. Types 0 and 1 call webView.c
 * with a window visibility or focus event name and the pending flag as "true" or "false". Type 2,
 * or any other value, calls webView.b() and re-posts itself every 250 ms on zzs.l until pending
 * becomes true.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzchi;

public final class VisibilityEventPoster implements Runnable {

   public final int eventType;
   public boolean pending;
   public final zzchi webView;

   public void markPendingAndNotify() {
      // Setting pending stops the polling form at its next run; b() is also called once here.
      this.pending = true;
      this.webView.b();
   }

   @Override
   public final void run() {
      int eventType = this.eventType;
      zzchi webView = this.webView;
      switch (eventType) {
         case 0:
            webView.c("windowVisibilityChanged", "isVisible", String.valueOf(this.pending));
            return;
         case 1:
            webView.c("windowFocusChanged", "hasWindowFocus", String.valueOf(this.pending));
            return;
         default:
            if (!this.pending) {
               webView.b();
               Handler handler = zzs.l;
               // Removing first keeps at most one copy of this runnable queued on the handler.
               handler.removeCallbacks(this);
               handler.postDelayed(this, 250L);
            }
      }
   }

   public VisibilityEventPoster(zzchi webView, boolean pendingState, int eventType) {
      this.eventType = eventType;
      this.pending = pendingState;
      this.webView = webView;
   }

   public VisibilityEventPoster(zzchi webView) {
      this.eventType = 2;
      this.pending = false;
      this.webView = webView;
   }
}
