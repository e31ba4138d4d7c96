// Stand-in for com.google.firebase.installations.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.installations;

public class a {
    /** The installation id: not available in the stand-in, so the task fails. */
    public com.google.android.gms.tasks.Task f() {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Firebase installations not available"));
    }

    /** The installation auth token: not available in the stand-in, so the task fails. */
    public com.google.android.gms.tasks.Task d() {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Firebase installations not available"));
    }
}
