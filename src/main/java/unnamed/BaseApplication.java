/*
 * Serves as the base Application: onCreate stores the running instance in the static instance
 * field, adds an AppLifecycleObserver to the process-wide lifecycle and registers the object for
 * its own activity callbacks. Every activity callback does nothing beyond writing a debug log
 * line, and only when DebugFlags.enabled is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * getClass() gives the runtime subclass, so log lines carry the concrete application's simple
     * name.
     */
    public final String tag = getClass().getSimpleName();

    public static BaseApplication instance;

    /**
     * Returns null, after reporting through DevLog.error, when called before any subclass has run
     * onCreate.
     */
    public static BaseApplication getInstance() {
        BaseApplication _instance = instance;
        if (_instance == null)
            DevLog.error("Application class must extend XApplication");
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(2, this));
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The created, started, stopped, save-state and destroyed callbacks are final; only resumed
     * and paused can be overridden.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivityCreated " + activity + " " + savedInstanceState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivityStarted " + activity);
        }
    }

    /**
     * Left non-final, so a subclass may add its own handling; an override that skips super loses
     * this log line.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivityResumed " + activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivityPaused " + activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivityStopped " + activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivitySaveInstanceState " + activity + " " + outState);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (DebugFlags.enabled) {
            Log.d(tag, "onActivityDestroyed " + activity);
        }
    }
}
