// Stand-in for com.inmobi.media.H1 (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class H1 {
    public static void a(android.content.Context a0, com.inmobi.media.H1 a1) {}
}
