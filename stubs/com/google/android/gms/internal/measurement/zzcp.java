// Stand-in for com.google.android.gms.internal.measurement.zzcp (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzcp {
    public void logHealthData(int a0, String a1, com.google.android.gms.dynamic.IObjectWrapper a2, com.google.android.gms.dynamic.IObjectWrapper a3, com.google.android.gms.dynamic.IObjectWrapper a4) {}
    public void setConditionalUserProperty(android.os.Bundle a0, long a1) {}
    public void setMeasurementEnabled(Boolean a0, long a1) {}
    public void retrieveAndUploadBatches(unnamed.BatchUploadCallback a0) {}
    public void registerOnMeasurementEventListener(unnamed.EventListenerProxy a0) {}
}
