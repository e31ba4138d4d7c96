// Stand-in for com.google.android.gms.internal.ads.zzflt (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzflt {
    public com.google.android.gms.internal.ads.zzfkn a;
    public com.google.android.gms.internal.ads.zzfsm c;
    public com.google.android.gms.internal.ads.zzfqq e;
    public com.google.android.gms.internal.ads.zzfse d;
    public Request b;

    /** Stand-in type of field b: the ad request, b is its ad unit id. */
    public static class Request {
        public String b;
    }
}
