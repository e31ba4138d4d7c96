/** Stand-in: ExoPlayer (media3) internals: manages the DRM sessions of a player's renderers: which formats it supports, and the sessions it opens for them. */
package unnamed;

import android.os.Looper;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

/**
 * Manages the DRM sessions of a player's renderers: which formats it supports, and the sessions
 * it opens for them.
 */
public interface SessionManager {

    void prepare();

    void release();

    /** Binds the manager to the player's playback looper and id. */
    void attach(Looper looper, PlayerId playerId);

    /** The crypto type for the format, 0 when it needs no DRM. */
    int getSupportType(androidx.media3.common.b format);

    /** Acquires a session in advance; the returned reference releases it. */
    CompatApi createSource(DrmSessionEventListener.EventDispatcher dispatcher, androidx.media3.common.b format);

    /** The session for the format, or null when it needs no DRM. */
    DrmSession createSession(DrmSessionEventListener.EventDispatcher dispatcher, androidx.media3.common.b format);
}
