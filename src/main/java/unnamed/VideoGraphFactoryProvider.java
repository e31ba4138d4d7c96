/*
 * Creates a video graph by building the SingleInputVideoGraph factory from media3 effect at run
 * time and delegating to it. The shared graphFactory is passed to the factory's constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbq;
import com.google.android.gms.internal.ads.zzbs;
import com.google.android.gms.internal.ads.zzbt;
import com.google.android.gms.internal.ads.zzbu;
import com.google.android.gms.internal.ads.zzi;

public final class VideoGraphFactoryProvider implements zzbs {
    public final StaticConfigHolder graphFactory = new StaticConfigHolder();

    @Override
    public final zzbu a(Context context, zzi info,
                        zzbt provider, VideoGraphListener listener) {
        zzbs factory;
        try {
            // The class is looked up by name and constructed with graphFactory as its zzbq
            // argument on every call, so a new factory is made each time.
            factory = (zzbs) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory")
                    .getConstructor(zzbq.class)
                    .newInstance(graphFactory);
        } catch (Exception e) {
            // Any failure in lookup, constructor search or construction goes to
            // UriErrors.handleError and makes this method return null.
            UriErrors.handleError(e);
            return null;
        }
        return factory.a(context, info, provider, listener);
    }
}
