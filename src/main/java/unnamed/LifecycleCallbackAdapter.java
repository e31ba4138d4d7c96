package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle.Event;

/**
 * kind 0 casts owner and target to the androidx.activity pair; any other value casts them to a
 * menu host and listener. Wrong types throw ClassCastException on the first event.
 */
public final class LifecycleCallbackAdapter implements LifecycleObserver {
    public final int kind;
    public final Object owner;
    public final Object target;

    public LifecycleCallbackAdapter(Object obj, int i, Object obj2) {
        kind = i;
        owner = obj;
        target = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        switch (kind) {
            case 0: {
                androidx.activity.e backDispatcher = (androidx.activity.e) owner;
                androidx.activity.a activity = (androidx.activity.a) target;
                // For kind 0, only ON_CREATE does anything.
                if (event == Event.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = BackCompat.INSTANCE.getDispatcher(activity);
                    backDispatcher.e = dispatcher;
                    backDispatcher.d(backDispatcher.g);
                }
                break;
            }
            default: {
                OptionsMenuHost menuHost = (OptionsMenuHost) owner;
                OptionsMenuListener listener = (OptionsMenuListener) target;
                // On destroy, the listener is removed from the host.
                if (event == Event.ON_DESTROY) {
                    menuHost.removeListener(listener);
                }
                break;
            }
        }
    }
}
