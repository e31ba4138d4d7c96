/*
 * Runs one of two actions on a held WebView: kind 0 passes it to a static helper, and every other
 * kind destroys it.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewRunnable2 implements Runnable {
   public final int kind;
   public final WebView webView;

   public WebViewRunnable2(WebView webView, int kind) {
      this.kind = kind;
      this.webView = webView;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      WebView webView = this.webView;
      switch(kind) {
         case 0:
            com.applovin.impl.adview.a.d(webView);
            return;
         default:
            webView.destroy();
      }
   }
}
