/** Stand-in: AndroidX/Material internals: the lifecycle of the whole app process: started while any activity is started, resumed while any is resumed. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole app process: started while any activity is started, resumed while
 * any is resumed. ON_PAUSE and ON_STOP are sent 700 ms after the last activity pauses (by
 * DispatchRunnable3 kind 23), so a rotation does not stop the process lifecycle.
 */
public final class ProcessLifecycle implements LifecycleOwner {
    public static final ProcessLifecycle instance = new ProcessLifecycle();

    public int startedCounter;
    public int resumedCounter;
    /** True while a pause was sent and no resume came since. */
    public boolean dispatchPending = true;
    /** True while a stop was sent and no start came since. */
    public boolean stopped = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LifecycleRegistry registry = new LifecycleRegistry(this);;

    private ProcessLifecycle() {
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
