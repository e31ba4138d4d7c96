/*
 * Relays the host activity's lifecycle to a RetainedFragment. Create, resume, pause and stop call
 * the matching fragment methods, and start only logs when DebugFlags.enabled is set. Destroy logs
 * the same way and then clears the fragment's attachment.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RetainedInstanceObserver implements DefaultLifecycleObserver {
    @Override
    public final void onStart(LifecycleOwner host) {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onStart() " + retainedFragment);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        retainedFragment.onResume();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onActivityDestroy() " + retainedFragment);
        }
        // After the activity is destroyed, the fragment's attachment stays null until it is set
        // again.
        retainedFragment.attachment = null;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        retainedFragment.onPause();
    }

    @Override
    public final void onStop(LifecycleOwner host) {
        retainedFragment.onStop();
    }

    @Override
    public final void onCreate(LifecycleOwner host) {
        retainedFragment.onActivityCreated();
    }

    public final RetainedFragment retainedFragment;

    public final FragmentActivity lifecycleOwner;

    public RetainedInstanceObserver(RetainedFragment retainedFragment, FragmentActivity lifecycleOwner) {
        this.retainedFragment = retainedFragment;
        this.lifecycleOwner = lifecycleOwner;
    }
}
