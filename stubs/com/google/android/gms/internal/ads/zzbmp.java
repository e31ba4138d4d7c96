// Stand-in for com.google.android.gms.internal.ads.zzbmp (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbmp {
    public void l1(com.google.android.gms.dynamic.IObjectWrapper a0) throws android.os.RemoteException {}
}
