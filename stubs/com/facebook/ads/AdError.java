// Stand-in for com.facebook.ads.AdError (Facebook Audience Network class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.facebook.ads;

public class AdError {
    public AdError() {}
    public AdError(int a0, String a1) {}
}
