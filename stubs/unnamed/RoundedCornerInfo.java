/** Stand-in: AndroidX/Material internals: a rounded corner of the display: its position (0 top left, 1 top right, 2 bottom right, 3 bottom left), its radius and its centre, in pixels. */
package unnamed;

import android.graphics.Point;

/**
 * A rounded corner of the display: its position (0 top left, 1 top right, 2 bottom right,
 * 3 bottom left), its radius and its centre, in pixels.
 */
public final class RoundedCornerInfo {
    public final int position;

    public RoundedCornerInfo(int position, int radius, Point center) {
        this.position = position;
    }
}
