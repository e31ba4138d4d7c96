// Stand-in for com.google.android.gms.internal.base.zaa (Google Play services internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.base;

public class zaa implements android.os.IInterface {
    /** A fresh parcel for one call. */
    public android.os.Parcel g() {return android.os.Parcel.obtain();}
    /** The remote service binder. */
    public android.os.IBinder a;
    public android.os.IBinder asBinder() {return a;}
}
