/** Stand-in: the ad SDKs' internals: the components resolved by a provider (DownloadHandler.get), held together. */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The components resolved by a provider (DownloadHandler.get), held together.
 */
public final class ComponentHolder {
    public Context context;
    public Dependency dependency;
    public SharedComponent component;
    public LazyComponent lazyComponent;
    public Executor executor;
    public SharedComponent secondComponent;
    public IndexedFactory factory;
    public IndexedHandler handler;
    public SharedComponent thirdComponent;
}
