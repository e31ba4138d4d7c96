// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads;

public class AdLoader {
    public Loader b;
    public Object a;

    /** The loader service that receives ad requests. */
    public static class Loader {
        public void E(Object a0) throws android.os.RemoteException {}
    }
}
