/** Stand-in: AndroidX/Material internals: told when a font requested from resources has loaded or failed. */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

/**
 * Told when a font requested from resources has loaded or failed.
 */
public abstract class FontLoadListener extends ResourcesCompat.FontCallback {
}
