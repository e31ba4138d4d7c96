/*
 * Final ServiceConnectionBase subclass that only forwards its callback and component name to the
 * superclass constructor.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentConnection extends ServiceConnectionBase {
    public ComponentConnection(ServiceCallback callback, ComponentName componentName) {
        super(callback, componentName);
    }
}
