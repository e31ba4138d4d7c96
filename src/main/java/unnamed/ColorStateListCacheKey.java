/*
 * Bundles a colour state list with the configuration it was resolved under and with the theme,
 * keeping only the theme's hash code.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorStateListCacheKey {
    public final Configuration configuration;
    public final ColorStateList colorStateList;
    public final int themeHash;

    public ColorStateListCacheKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // A null theme is stored as 0, which cannot be told apart from a theme whose hash code is
        // 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
