// Stand-in for com.google.android.gms.ads.internal.client.zzba (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzba {
    /** The client-side singleton. */
    public static final com.google.android.gms.ads.internal.client.zzba e = new zzba();
    /** Reads the value of an ads flag. */
    public final FlagReader c = new FlagReader();

    public static class FlagReader {
        /** The stand-in holds no flag values: every flag reads as null. */
        public Object a(Object flag) {return null;}
    }
}
