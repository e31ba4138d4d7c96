// Stand-in for com.google.android.gms.common.api.internal.zaaz (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public class zaaz {
    public com.google.android.gms.common.api.internal.zabu d;
}
