// Stand-in for com.google.android.gms.internal.ads.zzehl (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzehl {
    public Provider c;

    /** Stand-in type of field c. */
    public interface Provider {
        Object zzb();
    }
}
