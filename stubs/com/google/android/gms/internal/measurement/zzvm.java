// Stand-in for com.google.android.gms.internal.measurement.zzvm (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzvm {
    public com.google.common.util.concurrent.ListenableFuture b(int a0) {return null;}
}
