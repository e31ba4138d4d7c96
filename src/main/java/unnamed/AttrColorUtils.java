/*
 * Thin wrappers over AppCompatResources, taking the resource id first and the context second.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables and color state lists, vector and themed ones included.
 */
public final class AttrColorUtils {

    private AttrColorUtils() {
    }

    /**
     * AppCompatResources inflates vector drawables on older API levels too.
     */
    public static Drawable getDrawable(int drawableRes, Context context) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    /**
     * Theme attributes inside the color file resolve against this context's theme.
     */
    public static ColorStateList resolveColorStateList(int colorRes, Context context) {
        return AppCompatResources.getColorStateList(context, colorRes);
    }
}
