package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zztb;

/**
 * Registers a stream event callback on the AudioTrack of a {@link zztb} and unregisters it on release.
 */
public final class StreamCallbackHolder {
    /**
     * The zztb.
     */
    public final zztb stream;

    /**
     * The handler the callback runs on.
     */
    public final Handler handler;

    /**
     * The callback for the AudioTrack existing in the zztb.
     */
    public final StreamEventListener callback;

    public StreamCallbackHolder(zztb stream) {
        this.stream = stream;
        this.handler = zzfm.p();
        this.callback = new StreamEventListener(1, this);

        // set callback
        stream.a.registerStreamEventCallback(new HandlerExecutor(handler, 5), callback);
    }

    /**
     * Unregisters the callback and clears the handler.
     */
    public final void release() {
        // remove callback
        stream.a.unregisterStreamEventCallback(callback);

        // remove all pending callbacks and messages of the handler
        handler.removeCallbacksAndMessages(null);
    }
}
