package it.selvitia.ads;

import adcommon.AdsListener;

import android.util.Log;

import config.BuildConfig;

/**
 * Native ad base, built with no activity, owner, tag or ad unit.
 */
public abstract class AdsNative extends AdsBase<AdsListener> {

    protected AdsNative() {
        super(null, null, null, null);
    }

    @Override
    public void destroy() {
        if (BuildConfig.DEBUG)
            Log.d("AdsNative", "Destroying ad banner");
        super.destroy();
        throw null;
    }

}
