// Stand-in for org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface (the WebView support-library boundary interfaces, shipped inside androidx.webkit:webkit, which is not on this build's class path): only the members compiled code uses; it does no work.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
