// Stand-in for com.google.android.gms.internal.ads.zzeiq (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzeiq {
    public com.google.common.util.concurrent.ListenableFuture w5(Object a0) {return null;}
}
