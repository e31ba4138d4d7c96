// Stand-in for com.inmobi.media.R5 (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class R5 {
    public static void a(Integer a0, android.content.Context a1) {}
    public static void b(android.view.WindowInsets a0, android.content.Context a1) {}
    public static void a(java.util.Map a0, android.content.Context a1) {}
}
