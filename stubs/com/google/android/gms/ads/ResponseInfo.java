// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK (play-services-ads), not served by any registry).
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
