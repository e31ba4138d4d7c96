// Stand-in for com.google.android.gms.internal.ads.zzafu (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public interface zzafu {
    default java.lang.reflect.Constructor zza() throws ClassNotFoundException, NoSuchMethodException { return null; }
}
