// Stand-in for com.inmobi.ads.rendering.InMobiAdActivity (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    /** Back pressed on the ad screen; the stand-in shows no ad, so there is nothing to close. */
    public static void a(InMobiAdActivity activity) {
    }
}
