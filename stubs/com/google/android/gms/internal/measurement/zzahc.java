// Stand-in for com.google.android.gms.internal.measurement.zzahc (Google Analytics for Firebase measurement internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzahc {
    public boolean zza() {return false;}
}
