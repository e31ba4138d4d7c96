// Stand-in for com.google.android.gms.internal.measurement.zzqc (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzqc {
    public boolean a(com.google.android.gms.internal.measurement.zzaef a0) {return false;}
}
