// Stand-in for com.google.android.gms.internal.measurement.zzagt (Google Analytics for Firebase measurement internal class, not served by any registry): the flag values zzags hands out; every value is 0. It does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzagt {
    public long F() {return 0L;}
    public long F1() {return 0L;}
    public long M() {return 0L;}
    public long b() {return 0L;}
    public long u() {return 0L;}
    public long zzb() {return 0L;}
}
