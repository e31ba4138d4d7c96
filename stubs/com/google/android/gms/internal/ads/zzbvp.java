// Stand-in for com.google.android.gms.internal.ads.zzbvp (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbvp {
    public void B1() throws android.os.RemoteException {}
    public void r0(Object a0) throws android.os.RemoteException {}
    public void o5(int a0, String a1) throws android.os.RemoteException {}
    public void q(int a0) throws android.os.RemoteException {}
}
