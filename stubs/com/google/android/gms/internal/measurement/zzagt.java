// Stand-in for com.google.android.gms.internal.measurement.zzagt (Google Analytics for Firebase measurement internal class, not served by any registry): the flag values zzags hands out; every value is 0. It does no work of its SDK.
package com.google.android.gms.internal.measurement;

public class zzagt {
    public long A1() {return 0L;}
    public long F() {return 0L;}
    public long F1() {return 0L;}
    public long G1() {return 0L;}
    public long J() {return 0L;}
    public long J1() {return 0L;}
    public long M() {return 0L;}
    public long N() {return 0L;}
    public long O() {return 0L;}
    public long O1() {return 0L;}
    public long R() {return 0L;}
    public long S1() {return 0L;}
    public long U() {return 0L;}
    public long V() {return 0L;}
    public long W() {return 0L;}
    public long X() {return 0L;}
    public long Z() {return 0L;}
    public long a0() {return 0L;}
    public long b() {return 0L;}
    public long f() {return 0L;}
    public long i() {return 0L;}
    public long j() {return 0L;}
    public long p() {return 0L;}
    public long s() {return 0L;}
    public long u() {return 0L;}
    public long zzb() {return 0L;}
}
