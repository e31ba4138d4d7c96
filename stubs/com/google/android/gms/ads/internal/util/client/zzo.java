// Stand-in for com.google.android.gms.ads.internal.util.client.zzo (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util.client;

public class zzo {
    public static void c(String a0) {}
    public static void f(String a0) {}
    public static void a(String a0) {}
    public static void d(String a0, Throwable a1) {}
    public static void d(String a0, android.os.RemoteException a1) {}
    public static void g(String a0, android.os.RemoteException a1) {}
}
