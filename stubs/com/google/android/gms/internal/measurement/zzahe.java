// Stand-in for com.google.android.gms.internal.measurement.zzahe (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzahe {
    public static zzahe b_3 = new zzahe();
    public com.google.common.base.Supplier<Object> a = zzahf::new;
}
