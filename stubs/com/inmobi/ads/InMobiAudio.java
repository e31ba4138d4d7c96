// Stand-in for com.inmobi.ads.InMobiAudio (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio a0) {}
}
