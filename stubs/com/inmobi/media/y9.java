// Stand-in for com.inmobi.media.y9 (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class y9 {
    public void b(String a0, String a1) {}
}
