/*
 * Collects default settings for building a player from a Context: four renderer sets, a looper,
 * audio attributes, load-control delays, a clock, fixed timeouts and flags. Everything is fixed in
 * the constructor; only consumed is mutable.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilderConfig {
    public final Context context;
    public final AudioAttributesConfig audioAttributesConfig;
    /**
     * Never assigned here, so it starts false; it is the only non-final field.
     */
    public boolean consumed;
    public final ClockSource clock;
    public final LoadControlConfig loadControlConfig;
    public final Looper looper;
    public final RendererSet videoRendererSet;
    public final RendererSet audioRendererSet;
    public final RendererSet textRendererSet;
    public final RendererSet metadataRendererSet;
    public final boolean handleAudioBecomingNoisy;
    public final SeekBackIncrement seekBackIncrement;
    public final int priority;
    public final int wakeMode;
    public final boolean pauseAtEndOfMediaItems;
    public final long releaseTimeoutMs;
    public final long detachTimeoutMs;
    public final String tag;

    public PlayerBuilderConfig(Context context) {
        // Each set gets the context and its own index, 0 to 3, in video, audio, text, metadata
        // order.
        RendererSet videoRendererSet = new RendererSet(context, 0);
        RendererSet audioRendererSet = new RendererSet(context, 1);
        RendererSet textRendererSet = new RendererSet(context, 2);
        RendererSet metadataRendererSet = new RendererSet(context, 3);
        this.context = context;
        this.videoRendererSet = videoRendererSet;
        this.audioRendererSet = audioRendererSet;
        this.textRendererSet = textRendererSet;
        this.metadataRendererSet = metadataRendererSet;
        int sdkInt = Util2.SDK_INT;
        // Use the current thread's looper, falling back to the main looper.
        Looper currentLooper = Looper.myLooper();
        looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        audioAttributesConfig = AudioAttributesConfig.DEFAULT;
        wakeMode = 1;
        handleAudioBecomingNoisy = true;
        seekBackIncrement = SeekBackIncrement.DEFAULT;

        // Both delay bounds pass through Util2.adjustTimeout before reaching LoadControlConfig, so
        // the stored values need not equal 20 and 500.
        long minExecutionRebuildDelayMs = Util2.adjustTimeout(20L);
        long maxExecutionRebuildDelayMs = Util2.adjustTimeout(500L);
        loadControlConfig = new LoadControlConfig(minExecutionRebuildDelayMs, maxExecutionRebuildDelayMs);

        clock = ClockSource.DEFAULT;

        // Fixed millisecond limits, 500 for release and 2000 for detach, independent of the
        // context.
        releaseTimeoutMs = 500L;
        detachTimeoutMs = 2000L;
        pauseAtEndOfMediaItems = true;
        tag = "";
        priority = -1000;
    }
}
