// Stand-in for com.google.android.gms.internal.measurement.zzags (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzags {
    public static zzags b_3 = new zzags();
    public zzagt get() {return new zzagt();}
}
