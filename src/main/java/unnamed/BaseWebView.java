/*
 * Abstract WebView base whose constructor calls the WebView constructor with a null Context.
 */
package unnamed;

import android.webkit.WebView;

public abstract class BaseWebView extends WebView {

    protected BaseWebView() {
        super(null);
    }
}
