// Stand-in for com.inmobi.media.Kc (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class Kc {
    public static void a(com.inmobi.media.N2 a0, com.inmobi.media.Kc a1) {}
}
