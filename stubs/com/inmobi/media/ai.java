// Stand-in for com.inmobi.media.ai (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class ai {
    public static Object a(com.inmobi.media.N2 a0) {return null;}
}
