// Stand-in for com.google.android.gms.measurement.internal.zzgq (Google Analytics for Firebase measurement class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.measurement.internal;

public class zzgq {
    public java.util.concurrent.atomic.AtomicLong c;
}
