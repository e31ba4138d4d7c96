package unnamed;

import android.util.Log;

/**
 * Forwards host lifecycle callbacks to the retained fragment. Start and destroy only log, and only
 * when debug logging is enabled.
 */
public final class RetainedInstanceObserver implements LifecycleCallbacks {
    @Override
    public final void onStart2(LifecycleHost host) {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onStart() " + retainedFragment);
        }
    }

    @Override
    public final void onResume(LifecycleHost owner) {
        retainedFragment.onResume();
    }

    @Override
    public final void onActivityDestroy2(LifecycleHost owner) {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onActivityDestroy() " + retainedFragment);
        }
        // Drops the fragment's reference to the destroyed host. The fragment itself is not
        // destroyed here, so it outlives its host.
        retainedFragment.attachment = null;
    }

    @Override
    public final void onPause(LifecycleHost owner) {
        retainedFragment.onPause();
    }

    @Override
    public final void onStop(LifecycleHost host) {
        retainedFragment.onStop();
    }

    @Override
    public final void onCreate(LifecycleHost host) {
        retainedFragment.onCreate();
    }

    public final RetainedFragment retainedFragment;

    public final InstanceOwner lifecycleOwner;

    public RetainedInstanceObserver(RetainedFragment retainedFragment, InstanceOwner lifecycleOwner) {
        this.retainedFragment = retainedFragment;
        this.lifecycleOwner = lifecycleOwner;
    }
}
