// Stand-in for com.inmobi.media.F1 (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class F1 {
    public static Object a(com.google.android.gms.appset.AppSetIdInfo a0) {return null;}
}
