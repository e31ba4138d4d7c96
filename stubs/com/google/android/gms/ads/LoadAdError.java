// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK (play-services-ads), not served by any registry): the error of an ad that did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
