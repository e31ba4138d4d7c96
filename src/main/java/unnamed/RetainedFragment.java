/*
 * Base for view models that act like retained fragments, with lifecycle hooks that log only when
 * DebugFlags.enabled is set. getOrCreate fetches the model from the activity's ViewModelStore. It
 * runs onCreate and stores the arguments only on first creation. It then attaches a
 * RetainedInstanceObserver to the activity's lifecycle. getActivity and getArguments throw while
 * the attachment or the arguments are absent.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Model that survives activity recreation and is attached to at most one FragmentActivity at a time.
 */
public abstract class RetainedFragment extends AndroidViewModel {
    /**
     * Set once, from the bundle passed to the first getOrCreate that initializes the model. It
     * stays null if that bundle was null.
     */
    public Bundle arguments;
    /**
     * Guards onCreate so that it runs only once for each model instance.
     */
    public boolean initialized;
    /**
     * Links the model to the activity it is attached to. While it is null, the model counts as
     * unattached.
     */
    public RetainedInstanceObserver attachment;

    public RetainedFragment(Application application) {
        super(application);
    }

    /**
     * Builds a provider from the activity's store and default factory. Repeated calls with the
     * same class therefore return the same model instance.
     */
    public static RetainedFragment getOrCreate(FragmentActivity adContext, Class cls, Bundle bundle) {
        adContext.getClass();
        ViewModelStore store = adContext.getViewModelStore();
        ViewModelProvider.Factory factory = adContext.getDefaultViewModelProviderFactory();
        factory.getClass();
        ViewModelProvider provider = new ViewModelProvider(store, factory);
        Class classInfo = cls;
        String name = classInfo.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot form the key.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows the DefaultKey prefix plus the canonical name.
        RetainedFragment fragment = (RetainedFragment) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, classInfo);
        RetainedInstanceObserver observer = fragment.attachment;
        // An attachment to this same activity is reused as it is. An attachment to any other
        // activity is rejected.
        if (observer != null) {
            if (observer.lifecycleOwner == adContext) {
                return fragment;
            }
            throw new IllegalStateException("Wrong activity instance");
        } else if (!fragment.initialized) {
            fragment.initialized = true;
            fragment.arguments = bundle;
            fragment.onCreate();
        }
        // Reached only when no attachment exists. A new observer is created and registered on the
        // activity's lifecycle.
        fragment.attachment = new RetainedInstanceObserver(fragment, adContext);
        adContext.getLifecycle().addObserver(fragment.attachment);

        return fragment;
    }

    @Override
    public final void onCleared() {
        // onDestroy runs only when the store clears the model, not on activity recreation.
        onDestroy();
    }

    /**
     * The hooks from here down only log by default and are meant to be overridden.
     */
    public void onActivityCreated() {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onActivityCreate() " + this);
        }
    }

    public void onCreate() {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onCreate() " + this);
        }
    }

    public void onDestroy() {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onDestroy() " + this);
        }
    }

    public void onPause() {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onPause() " + this);
        }
    }

    public void onResume() {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onResume() " + this);
        }
    }

    public void onStop() {
        if (DebugFlags.enabled) {
            Log.d("RetainedInstance", "onStop() " + this);
        }
    }

    /**
     * Throws an IllegalStateException through the helper while the model is not attached.
     */
    public final FragmentActivity getActivity() {
        RetainedInstanceObserver retainedInstanceObserver = this.attachment;
        if (retainedInstanceObserver != null) {
            return retainedInstanceObserver.lifecycleOwner;
        }
        ThrowingHelper.throwIllegalStateWithValues(this, " not attached to an activity.", "RetainedInstance ");
        return null;
    }

    /**
     * Throws when the initializing getOrCreate received a null bundle.
     */
    public final Bundle getArguments() {
        Bundle bundle = this.arguments;
        if (bundle != null) {
            return bundle;
        }
        ThrowingHelper.throwIllegalStateWithValues(this, " does not have any arguments.", "RetainedInstance ");
        return null;
    }

    @Override
    public final String toString() {
        // Produces a form like Model{hash}:(Activity{hash}), where each hash is an identity hash
        // in hex. The activity part appears only while attached.
        StringBuilder builder = new StringBuilder(128);
        builder.append(getClass().getSimpleName());
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append('}');
        if (this.attachment != null) {
            builder.append(":(");
            builder.append(this.attachment.lifecycleOwner.getClass().getSimpleName());
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(this.attachment.lifecycleOwner)));
            builder.append("})");
        }
        return builder.toString();
    }
}
