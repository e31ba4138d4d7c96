/*
 * Lifecycle observer that does one of two jobs, chosen by kind. With kind 0, on ON_CREATE it gives
 * the activity's OnBackInvokedDispatcher to an OnBackPressedDispatcher. With any other kind, on
 * ON_DESTROY it removes a MenuProvider from a MenuHostHelper. Other events are ignored.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCallbackAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * owner and target are cast according to kind on every event, so objects that do not match the
     * kind fail with ClassCastException at the first callback.
     */
    public LifecycleCallbackAdapter(Object obj, int i, Object obj2) {
        kind = i;
        owner = obj;
        target = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        switch (kind) {
            case 0: {
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) owner;
                ComponentActivity activity = (ComponentActivity) target;
                if (event == Event.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
                    backDispatcher.setOnBackInvokedDispatcher(dispatcher);
                }
                break;
            }
            default: {
                MenuHostHelper menuHost = (MenuHostHelper) owner;
                MenuProvider listener = (MenuProvider) target;
                if (event == Event.ON_DESTROY) {
                    menuHost.removeMenuProvider(listener);
                }
                break;
            }
        }
    }
}
