/** Stand-in: AndroidX/Material internals: reads color state lists from resources, including the library's compat ones. */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads color state lists from resources, including the library's compat ones.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static ColorStateList load(int resId, Context context) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
