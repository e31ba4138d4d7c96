// Stand-in for com.google.android.gms.internal.measurement.zzpl (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzpl {
    public Object y() {return null;}
    public static zzpl z(byte[] a0, Object a1) throws zzaeh {return null;}
}
