// Stand-in for com.inmobi.media.k9 (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

public class k9 {
    /** Back pressed on the ad view; the stand-in shows no ad. */
    public void F() {}
}
