// Stand-in for com.google.android.gms.internal.ads.zzbic (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbic {
    public static class zzt {
        public void M(zzaf a0) {}
        public zzm E() {return new zzm();}
        public void K(zzm a0) {}
        public static class zza extends zziej {}
    }
    public static class zzb {}
    public static class zzm {
        public zziej x() {return new zza();}
        public void G(zzar a0) {}
        public static class zza extends zziej {}
    }
    public static class zzar {
        public static zziej F() {return new zziej();}
        public void E(int a0) {}
        public void G(int a0) {}
        public void H(int a0) {}
    }
    public enum zzq {
        ENUM_FALSE, ENUM_TRUE
    }
    public static class zzaf {
        public static zziej E() {return new zziej();}
        public void F(java.util.List a0) {}
        public void G(int a0) {}
        public void H(int a0) {}
        public void I(long a0) {}
        public void J(String a0) {}
        public void K() {}
        public void L(long a0) {}
        public void M(int a0) {}
        public static class zza {
            public static zza T(byte[] a0) throws zzifh {return new zza();}
            public long R() {return 0L;}
            public zzq S() {return zzq.ENUM_FALSE;}
            public static zziej U() {return new zziej();}
            public void Q(long a0) {}
            public byte[] i() {return new byte[0];}
        }
    }
}
