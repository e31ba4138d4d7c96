// Stand-in for com.inmobi.media.L4 (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class L4 {
    public static void a(L4 a0) {}
}
