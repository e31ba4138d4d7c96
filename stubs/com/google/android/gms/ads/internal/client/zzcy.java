// Stand-in for com.google.android.gms.ads.internal.client.zzcy (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzcy {
    /** Opens the ad inspector. */
    public void n1(Object request) throws android.os.RemoteException {}
    public void A3(com.google.android.gms.internal.ads.zzbvf a0) {}
    /** Registers the listener of the SDK's own initialization. */
    public void I0(Object listener) throws android.os.RemoteException {}
}
