/** Stand-in: AndroidX/Material internals: drawable helpers. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers.
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * @return a copy of the drawable tinted with the colour resource, so the shared drawable keeps
     * its own colours
     */
    public static Drawable getTinted(Context context, int drawableId, int colorId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable == null)
            return null;
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, context.getColor(colorId));
        return drawable;
    }
}
