/** Stand-in: the ad SDKs' internals: registered with the ads client to hear when the SDK's own initialization ends (kind 1: for the settings manager). */
package unnamed;

import com.google.android.gms.ads.internal.client.zzeu;

/**
 * Registered with the ads client to hear when the SDK's own initialization ends (kind 1: for the
 * settings manager). The ads stand-in never reports, so it is only held.
 */
public final class InitStatusCallback {
    public InitStatusCallback(int kind, zzeu settingManager) {
    }
}
