// Stand-in for com.inmobi.media.Kj (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class Kj {
    public static void a(com.inmobi.media.bk a0, android.graphics.Bitmap a1) {}
}
