/*
 * Sets up the ad SDK once per instance and builds ad requests. initialize answers at once when
 * initialized is already true. Otherwise the first call creates pendingCallbacks, queues its
 * callback, registers the current device as a test device in debug builds, and starts a background
 * thread running a DispatchTask that gets this instance and the activity. Calls made while that
 * setup is still pending only add their callbacks to the list. buildAdRequest is static and does
 * not touch that state.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.common.collect.ImmutableMap;

import it.selvitia.midi.MidiApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdMobInitializer extends BaseService {
    /**
     * When true, initialize skips all setup and calls the given callback directly.
     */
    public boolean initialized;
    /**
     * Null until the first initialize call, and non-null from then on. That is what makes later
     * calls queue their callbacks instead of starting a second thread.
     */
    public ArrayList pendingCallbacks;

    public AdMobInitializer(MidiApplication app) {
        super(app);
    }

    /**
     * A non-null extras map must be an ImmutableMap because of the cast below. Each entry attaches
     * its bundle as network extras for the class used as its key, and null extras give a request
     * with none.
     */
    public static AdRequest buildAdRequest(Map<Class, Bundle> extras) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (extras != null) {
            for (Map.Entry<Class, Bundle> entry : ((ImmutableMap<Class, Bundle>) extras).entrySet()) {
                builder.addNetworkExtrasBundle(entry.getKey(), entry.getValue());
            }
        }

        if (DebugFlags.enabled)
            Log.d("AdMobService", "Building ad request with extras:" + extras);

        return builder.build();
    }

    public final void initialize(FragmentActivity adContext, InitCallback callback) {
        if (initialized) {
            if (callback != null) {
                callback.onInitialized();
            }
        } else {
            if (pendingCallbacks == null) {
                pendingCallbacks = new ArrayList();
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }

                // In debug builds register this device as a test device
                if (DebugFlags.enabled) {
                    Context myContext = application;

                    String deviceId = null;
                    try {
                        // The test device id is the uppercase hex MD5 digest of the device's
                        // Android ID.
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.update(Settings.Secure.getString(myContext.getContentResolver(), "android_id").getBytes());
                        byte[] digest = md.digest();

                        StringBuilder string = new StringBuilder();
                        for (byte b : digest) {
                            // Masking with 0xFF turns a signed byte into 0 to 255. For example,
                            // 0x0A gives "a", which is padded to "0a", so each of the 16 digest
                            // bytes adds exactly two digits.
                            String hex = Integer.toHexString(b & 0xFF);
                            while (hex.length() < 2)
                                hex = "0" + hex;
                            string.append(hex);
                        }

                        deviceId = string.toString().toUpperCase();

                    } catch (NoSuchAlgorithmException e) {
                        if (DebugFlags.enabled) {
                            Log.e("AdMobService", "Unable to get deviceId", e);
                        }
                    }

                    Log.i("AdMobService", "Device id = " + deviceId);

                    List<String> testDeviceIds = Collections.singletonList(deviceId);
                    // Only this device's id is set as a test device.
                    RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                }

                (new Thread(new DispatchTask(this, 2, adContext))).start();

            } else if (callback != null) {
                // A call made while setup is still pending only queues its callback; a null
                // callback is dropped.
                pendingCallbacks.add(callback);
            }
        }
    }
}
