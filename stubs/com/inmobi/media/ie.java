// Stand-in for com.inmobi.media.ie (InMobi SDK video view, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

import android.media.MediaPlayer;

public class ie {
    /** Told of a new video size; the stand-in does nothing with it. */
    public static void a(ie view, MediaPlayer player, int width, int height) {
    }
}
