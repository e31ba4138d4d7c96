/*
 * Delivers a stored fragment result to a listener when the observed lifecycle starts, and
 * unregisters itself on destroy. The results map and the listener map are fields of the
 * FragmentManager, shared with any other code that reads them.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle$Event;

import java.util.Map;

public final class FragmentResultObserver implements LifecycleObserver {
    public final FragmentManager fragmentManager;
    public final String requestKey;
    public final ResultListener listener;
    public final ObservableLifecycle lifecycleRegistry;

    public FragmentResultObserver(FragmentManager fragmentManager, String requestKey, ResultListener listener, ObservableLifecycle lifecycleRegistry) {
        this.fragmentManager = fragmentManager;
        this.requestKey = requestKey;
        this.listener = listener;
        this.lifecycleRegistry = lifecycleRegistry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle$Event event) {
        FragmentManager fragmentManager = this.fragmentManager;
        // Results waiting for delivery, keyed by request key.
        Map results = fragmentManager.k;
        String requestKey = this.requestKey;
        // A result is only delivered on ON_START; a result stored under requestKey while the owner
        // is not starting waits for the next start.
        if (event == Lifecycle$Event.ON_START) {
            Bundle bundle = (Bundle) results.get(requestKey);
            if (bundle != null) {
                listener.onResult(bundle, requestKey);
                // The result is removed after the listener runs, so each stored bundle is
                // delivered once.
                results.remove(requestKey);
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Clearing fragment result with key ".concat(requestKey));
                }
            }
        }
        // Checked separately from ON_START. Destroy removes this observer from the lifecycle and
        // the listener entry for requestKey from fragmentManager.l, so no further results reach
        // it.
        if (event == Lifecycle$Event.ON_DESTROY) {
            lifecycleRegistry.removeObserver(this);
            fragmentManager.l.remove(requestKey);
        }
    }
}
