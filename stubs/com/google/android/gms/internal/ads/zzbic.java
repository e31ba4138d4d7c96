// Stand-in for com.google.android.gms.internal.ads.zzbic (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbic {
    public static class zzt {}
    public static class zzb {}
    public static class zzm {}
    public static class zzar {}
}
