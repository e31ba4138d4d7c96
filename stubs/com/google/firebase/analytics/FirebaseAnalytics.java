// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.analytics;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** One instance per process, as the SDK gives; it keeps and sends nothing. */
    public static synchronized FirebaseAnalytics getInstance(android.content.Context a0) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
    /** Measurement service that AnalyticsTracker posts its tasks to; the stand-in drops them. */
    public com.google.android.gms.internal.measurement.zzez a_3 = new com.google.android.gms.internal.measurement.zzez();
    /** Logs an event (params, name): the stand-in drops it. */
    public void a(android.os.Bundle a0, String a1) {}
}
