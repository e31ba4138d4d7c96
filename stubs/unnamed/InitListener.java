/** Stand-in: the ad SDKs' internals: ends the initialization of AdMobInitializer: marks it initialized and runs the callbacks that waited for it, in order. */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Ends the initialization of AdMobInitializer: marks it initialized and runs the callbacks that
 * waited for it, in order.
 */
public final class InitListener implements OnInitializationCompleteListener {

    public final AdMobInitializer initializer;

    public InitListener(AdMobInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitializationComplete(InitializationStatus status) {
        ArrayList callbacks = initializer.pendingCallbacks;
        initializer.initialized = true;
        initializer.pendingCallbacks = null;
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((InitCallback) callback).onInitialized();
            }
        }
    }
}
