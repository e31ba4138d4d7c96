// Stand-in for com.google.android.gms.ads.internal.util.client.zzb (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.internal.util.client;

public class zzb {
    /** The SDK's background executors; the stand-in runs tasks on the calling thread. */
    public static final java.util.concurrent.Executor a = Runnable::run;
    public static final java.util.concurrent.Executor b = Runnable::run;
}
