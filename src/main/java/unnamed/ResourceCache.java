/*
 * Pairs an empty HashMap cache with a ValueProvider factory; only the provider is stored from the
 * constructor arguments.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ResourceCache {
    public final HashMap cache = new HashMap();
    public final ValueProvider factory;

    public ResourceCache(Context context, ValueProvider provider) {
        this.factory = provider;
    }
}
