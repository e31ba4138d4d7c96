// Stand-in for com.google.android.gms.internal.measurement.zzcp (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzcp {
    public void logHealthData(int a0, String a1, com.google.android.gms.dynamic.ObjectWrapper a2, com.google.android.gms.dynamic.ObjectWrapper a3, com.google.android.gms.dynamic.ObjectWrapper a4) {}
}
