// Stand-in for com.google.android.gms.common.api.internal.zabt (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public interface zabt {
    /** Told that a connection failed with the given result. */
    default void r(com.google.android.gms.common.ConnectionResult result) {}
}
