// Stand-in for com.google.android.gms.internal.measurement.zzahb (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzahb {
    public static zzahb b_3 = new zzahb();
    public com.google.common.base.Supplier<Object> a = zzahc::new;
}
