// Stand-in for com.google.android.gms.internal.ads.zzbsa (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbsa {
    public void b(String a0) throws android.os.RemoteException {}
    public void K() throws android.os.RemoteException {}
}
