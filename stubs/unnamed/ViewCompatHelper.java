/** Stand-in: AndroidX/Material internals: view helpers for content receiving. */
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * View helpers for content receiving.
 */
public final class ViewCompatHelper {

    private ViewCompatHelper() {
    }

    /** Offers content to the view; gives back what it did not take (null when all was taken). */
    public static ContentInfoCompat performReceiveContent(Object view, ContentInfoCompat content) {
        return ViewCompat.performReceiveContent((View) view, content);
    }
}
