// Stand-in for com.google.android.gms.common.internal.zao (Google Play services base internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.internal;

public interface zao {
    /** Whether the client is connected. */
    default boolean isEnabledFlag() { return false; }
}
