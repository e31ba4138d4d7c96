// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK (play-services-ads), not served by any registry): a request carries only its network extras here.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        final Map<Class, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
