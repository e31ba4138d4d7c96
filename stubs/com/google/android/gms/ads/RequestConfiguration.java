// Stand-in for com.google.android.gms.ads.RequestConfiguration (Google Mobile Ads SDK (play-services-ads), not served by any registry): no ad is requested, so
// the test devices it names matter to nothing.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {

        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
