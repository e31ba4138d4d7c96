// Stand-in for com.google.android.gms.internal.measurement.zzez (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzez {
    public void c(unnamed.MeasurementTask a0) {}
    public void c(unnamed.Task2 a0) {}
    public com.google.android.gms.internal.measurement.zzcp f;
}
