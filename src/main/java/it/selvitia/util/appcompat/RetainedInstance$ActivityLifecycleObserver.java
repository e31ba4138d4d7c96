/*
 * Relays lifecycle events from the observed owner to a RetainedFragment. Create, resume, pause and
 * stop call the matching method on it. Destroy clears its attachment field, and start only logs
 * when DebugFlags.enabled is set.
 */
package it.selvitia.util.appcompat;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.DebugFlags;
import unnamed.RetainedFragment;

/** Forwards the activity's lifecycle events to the retained instance. */
class RetainedInstance$ActivityLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Receives every relayed call; the fragment field is held alongside it.
     */
    public final RetainedFragment retainedInstance;
    public final Fragment fragment;

    public RetainedInstance$ActivityLifecycleObserver(RetainedFragment retainedInstance, Fragment fragment) {
        this.retainedInstance = retainedInstance;
        this.fragment = fragment;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        retainedInstance.onActivityCreated();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        retainedInstance.onResume();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        retainedInstance.onPause();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        retainedInstance.onStop();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Destroy is not forwarded: it only drops the instance's attachment reference, which stays
        // null until something assigns it again.
        RetainedFragment retainedInstance = this.retainedInstance;
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onActivityDestroy() " + retainedInstance);
        }
        retainedInstance.attachment = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Start never reaches the retained instance.
        RetainedFragment retainedInstance = this.retainedInstance;
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onStart() " + retainedInstance);
        }
    }
}
