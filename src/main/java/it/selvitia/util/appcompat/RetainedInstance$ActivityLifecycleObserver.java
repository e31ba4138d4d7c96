package it.selvitia.util.appcompat;

import android.util.Log;

import androidx.fragment.app.z_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e_2;

import common.BuildConfig;

/** Forwards the activity's lifecycle events to the retained instance. */
class RetainedInstance$ActivityLifecycleObserver implements e_2 {

    public final RetainedInstance retainedInstance;
    public final z_2 fragment;

    /**
     * Keeps the instance whose activity callbacks this observer forwards; one observer serves one
     * retained instance.
     */
    public RetainedInstance$ActivityLifecycleObserver(RetainedInstance retainedInstance, z_2 fragment) {
        this.retainedInstance = retainedInstance;
        this.fragment = fragment;
    }

    @Override
    public final void a(LifecycleOwner owner) {
        retainedInstance.onActivityCreate();
    }

    @Override
    public final void b(LifecycleOwner owner) {
        retainedInstance.onActivityResume();
    }

    @Override
    public final void d(LifecycleOwner owner) {
        retainedInstance.onActivityPause();
    }

    @Override
    public final void e(LifecycleOwner owner) {
        retainedInstance.onActivityStop();
    }

    @Override
    public final void f(LifecycleOwner owner) {
        RetainedInstance retainedInstance = this.retainedInstance;
        if (BuildConfig.DEBUG) {
            Log.d("RetainedInstance", "onActivityDestroy() " + retainedInstance);
        }
        // After this the retained instance holds no activity, so code reading that field must
        // expect null until another activity is attached.
        retainedInstance.activity = null;
    }

    @Override
    public final void g(LifecycleOwner owner) {
        RetainedInstance retainedInstance = this.retainedInstance;
        // Only logs in debug builds; nothing is forwarded to the retained instance here.
        if (BuildConfig.DEBUG) {
            Log.d("RetainedInstance", "onStart() " + retainedInstance);
        }
    }
}
