/** Stand-in: AndroidX/Material internals: reads drawables from resources, including the library's compat ones. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads drawables from resources, including the library's compat ones.
 */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static Drawable load(int resId, Context context) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
