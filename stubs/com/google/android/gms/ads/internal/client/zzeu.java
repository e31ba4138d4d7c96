// Stand-in for com.google.android.gms.ads.internal.client.zzeu (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.client;

public class zzeu {
    private static final zzeu instance = new zzeu();

    /** The process-wide settings manager, as the SDK keeps one. */
    public static com.google.android.gms.ads.internal.client.zzeu c() {return instance;}
    /** Lock for the initialization state (f started, g done, e waiting listeners). */
    public final Object d = new Object();
    public boolean f;
    public final java.util.List e = new java.util.ArrayList();
    public boolean g;
    public com.google.android.gms.ads.initialization.InitializationStatus d() {return null;}
    /** Lock for the client and the format objects. */
    public final Object h = new Object();
    public com.google.android.gms.ads.internal.client.zzcy i;
    /** The listener told when the ad inspector closes. */
    public com.google.android.gms.ads.OnAdInspectorClosedListener j;
    public final Object k = new Object();
    public void b() {}
    public Object a;
    public Object b;
    public Object c;
}
