// Stand-in for com.inmobi.media.uc (InMobi SDK video player, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.media;

import android.media.MediaPlayer;

public class uc {
    /** Told of a new video size; the stand-in does nothing with it. */
    public static void a(uc player, MediaPlayer mediaPlayer, int width, int height) {
    }
}
