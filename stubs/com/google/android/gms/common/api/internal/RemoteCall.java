// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    default void s(com.google.android.gms.common.api.Api.AnyClient a0, com.google.android.gms.tasks.TaskCompletionSource a1) throws android.os.RemoteException {}
    /** Runs the call on the connected client and completes source. */
    default void accept(com.google.android.gms.common.api.Api.AnyClient client, com.google.android.gms.tasks.TaskCompletionSource source) {}
}
