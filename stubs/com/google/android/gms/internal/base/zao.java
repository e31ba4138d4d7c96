// Stand-in for com.google.android.gms.internal.base.zao (Google Play services internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.base;

public interface zao {
}
