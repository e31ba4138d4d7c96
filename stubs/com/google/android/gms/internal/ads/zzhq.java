// Stand-in for com.google.android.gms.internal.ads.zzhq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public interface zzhq {
    default zzhr zza_3() {return null;}
}
