// Stand-in for org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (the WebView support-library boundary interfaces, shipped inside androidx.webkit:webkit, which is not on this build's class path): only the members compiled code uses; it does no work.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
