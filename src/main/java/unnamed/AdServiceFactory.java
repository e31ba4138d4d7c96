package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaw;

/**
 * Makes the Mobile Ads client that the ad inspector is opened through. The Mobile Ads SDK is
 * not served here (its classes are stand-ins that load nothing), so there is no client to make:
 * create returns null and the caller leaves the inspector closed.
 */
public final class AdServiceFactory {
    public final zzaw clientFactory;
    public final Context context;

    public AdServiceFactory(zzaw clientFactory, Context context) {
        this.clientFactory = clientFactory;
        this.context = context;
    }

    /**
     * @return the client, or null when none can be made
     */
    public final Object create(Context context, boolean remoteOnly) {
        return null;
    }
}
