// Stand-in for com.google.android.gms.internal.ads.zzhcf (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzhcf {
    public static com.google.common.util.concurrent.ListenableFuture b(Object a0) {return null;}
    public static Object j(com.google.common.util.concurrent.ListenableFuture a0) throws java.util.concurrent.ExecutionException {return null;}
}
