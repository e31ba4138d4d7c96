// Stand-in for com.google.android.gms.internal.ads.zzasx (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzasx {
    public java.util.concurrent.BlockingQueue b;
}
