/** Stand-in: AndroidX/Material internals: window layout backend as the app sees it: consumers are added per activity and removed by identity. */
package unnamed;

import android.app.Activity;

/**
 * Window layout backend as the app sees it: consumers are added per activity and removed by
 * identity.
 */
public interface WindowLayoutListener {

    void addListener(Activity activity, SerialExecutor executor, LayoutConsumer consumer);

    void removeListener(LayoutConsumer consumer);
}
