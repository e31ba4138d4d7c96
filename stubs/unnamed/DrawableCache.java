/** Stand-in: AndroidX/Material internals: the one shared drawable cache; loader reads drawables through the library's resource manager. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * The one shared drawable cache; loader reads drawables through the library's resource manager.
 */
public final class DrawableCache {
    private static DrawableCache instance;

    public final Loader loader = new Loader();

    public static synchronized DrawableCache getInstance() {
        if (instance == null) {
            instance = new DrawableCache();
        }
        return instance;
    }

    /** Reads one drawable; failIfNotKnown is not passed on, the library's public method has no such option. */
    public static final class Loader {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            return ResourceManagerInternal.get().getDrawable(context, resId);
        }
    }
}
