/** Stand-in: AndroidX/Material internals: the WebView provider factory as the app sees it: the WebView's provider, the statics and the features the installed WebView supports. */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The WebView provider factory as the app sees it: the WebView's provider, the statics and the
 * features the installed WebView supports.
 */
public interface WebViewFactoryBridge {

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();
}
