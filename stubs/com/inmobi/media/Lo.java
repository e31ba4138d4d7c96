// Stand-in for com.inmobi.media.Lo (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class Lo {
    public static void a(Lo a0) {}
}
