/** Stand-in: AndroidX/Material internals: loads fonts from resources through the library's font loader. */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads fonts from resources through the library's font loader.
 */
public final class TypefaceLoader {
    /** One TypedValue per thread for resource lookups. */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    private TypefaceLoader() {
    }

    /** isRequestFromLayoutInflator and isCachedOnly are not passed on: the library's public loader has no such options. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontLoadListener callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
