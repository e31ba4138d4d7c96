/*
 * Adapts AppLovin's SDK initialization callback by calling the listener's onInitializeSuccess; the
 * configuration passed in is not used.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitForwarder implements AppLovinSdk.SdkInitializationListener {
    public final AppLovinInitListener listener;

    public SdkInitForwarder(AppLovinInitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        this.listener.onInitializeSuccess();
    }
}
