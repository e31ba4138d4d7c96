// Stand-in for com.google.android.gms.internal.ads.zzekc (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzekc {
    public android.content.Context b;
    public com.google.android.gms.internal.ads.zzbhw a;
    public com.google.android.gms.ads.internal.util.client.VersionInfoParcel c;
}
