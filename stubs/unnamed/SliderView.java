/** Stand-in: AndroidX/Material internals: host of the route volume sliders (the media route controller dialog): the route whose slider is being dragged, the pending update that waits for the drag to end, and the content it lays out. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.mediarouter.media.MediaRouter;

/**
 * Host of the route volume sliders (the media route controller dialog): the route whose slider is
 * being dragged, the pending update that waits for the drag to end, and the content it lays out.
 * Only the members its listeners use.
 */
public abstract class SliderView {
    /** Slider value used when a route reports no volume. */
    public static final int DEFAULT_VALUE = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Route whose slider the user is touching, or null. */
    public MediaRouter.RouteInfo activeTag;

    /** Pending work kept while a slider is touched; cleared once it has run. */
    public Object pendingRunnable;
    public boolean scrollPending;
    public int pendingPosition;

    public View contentView;

    public abstract void updateLayout(boolean animate);

    public abstract void scrollTo(int position);
}
