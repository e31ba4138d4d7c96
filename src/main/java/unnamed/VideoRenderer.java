package unnamed;

import android.view.Surface;

/**
 * A video renderer fed through a MediaCodec: the surface it renders to, where its events go, and
 * whether the first frame was rendered.
 */
public class VideoRenderer {

    public Surface outputSurface;
    public EventDispatcher eventDispatcher;
    public boolean renderedFirstFrame;
    /** The renderer state (0 first frame not rendered yet) and how the next frame is released. */
    public int state;
    public int releaseMode;

    public VideoRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Sets the first-frame state and the release mode, as when the output surface changes. */
    public void updateState(int state, int releaseMode) {
        this.state = state;
        this.releaseMode = releaseMode;
    }
}
