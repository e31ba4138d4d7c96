/*
 * Base for native ads; it passes null for the activity, lifecycle owner, tag and ad unit, then
 * logs and delegates teardown.
 */
package it.selvitia.ads;

import unnamed.AdsListener;
import unnamed.DebugFlags;

import android.util.Log;


public abstract class AdsNative extends AdsBase<AdsListener> {

    protected AdsNative() {
        super(null, null, null, null);
    }

    @Override
    public void destroy() {
        if (DebugFlags.enabled)
            Log.d("AdsNative", "Destroying ad banner");
        super.destroy();
    }

}
