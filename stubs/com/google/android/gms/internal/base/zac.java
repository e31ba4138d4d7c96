// Stand-in for com.google.android.gms.internal.base.zac (Google Play services internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.base;

public class zac {
    /** Writes a parcelable value to the parcel (the stand-in writes nothing). */
    public static void b(android.os.Parcel parcel, Object value) {}
}
