// Stand-in for com.google.firebase.crashlytics.internal.common.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.crashlytics.internal.common;

public class a {
    public static void a(com.google.firebase.crashlytics.internal.common.a a0) {}
    /** The background worker (its executor in a). */
    public Worker e;
    /** The event writer; A(sessionId, executor) sends the cached reports. */
    public unnamed.EventWriter m = new unnamed.EventWriter();
    /** Completed when sending of unsent reports is decided. */
    public com.google.android.gms.tasks.TaskCompletionSource q = new com.google.android.gms.tasks.TaskCompletionSource();

    public static class Worker {
        public java.util.concurrent.Executor a;
    }
    public void c(String a0, Boolean a1) {}
    /** The current session's state (null while none). */
    public unnamed.SessionState n;
    public String e() {return null;}
}
