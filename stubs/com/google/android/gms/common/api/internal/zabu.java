// Stand-in for com.google.android.gms.common.api.internal.zabu (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public class zabu {
    public boolean e() {return false;}
}
