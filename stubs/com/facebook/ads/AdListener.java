// Stand-in for com.facebook.ads.AdListener (Facebook Audience Network class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.facebook.ads;

public class AdListener {
    public void onError(com.facebook.ads.Ad a0, com.facebook.ads.AdError a1) {}
}
