/*
 * Draws a filled popup background whose color comes from the theme attribute
 * colorControlActivated. draw only paints a cached Path, and updatePath rebuilds that Path
 * whenever the bounds or the layout direction change. The shape has a semicircular left end,
 * straight top and bottom edges, and a pointed right end tipped by a small arc. In RTL layouts the
 * shape is mirrored, and getPadding swaps the start and end padding to match.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.LayoutDirection;

import it.selvitia.midi.R;

/** Popup background: a rounded shape with a pointed end, mirrored in RTL layouts. */
public final class PopupArrowDrawable extends Drawable {

    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();

    public PopupArrowDrawable(Context context) {
        super();

        paint.setAntiAlias(true);
        paint.setColor(Preconditions2.resolveAttributeColor(R.attr.colorControlActivated, context));
        paint.setStyle(Paint.Style.FILL);

        Resources res = context.getResources();

        startPadding = res.getDimensionPixelOffset(R.dimen.afs_md2_popup_padding_start);
        endPadding = res.getDimensionPixelOffset(R.dimen.afs_md2_popup_padding_end);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public final int getOpacity() {
        // Reported as translucent because the shape leaves the corners of the bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // In RTL the end padding goes on the left and the start padding on the right, following
        // the mirrored shape.
        if (getLayoutDirection() == LayoutDirection.RTL) {
            padding.set(endPadding, 0, startPadding, 0);
        } else {
            padding.set(startPadding, 0, endPadding, 0);
        }
        return true;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        updatePath();
    }

    @Override
    public final boolean onLayoutDirectionChanged(int layoutDirection) {
        updatePath();
        return true;
    }

    @Override
    public final void getOutline(Outline outline) {
        // Before Android Q, setConvexPath only accepts convex paths, so a non-convex path falls
        // back to Drawable's default outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || path.isConvex()) {
            outline.setConvexPath(path);
        } else {
            super.getOutline(outline);
        }
    }

    @Override
    public final boolean isAutoMirrored() {
        return true;
    }

    public final int startPadding;
    public final int endPadding;

    /**
     * Adds an arc of the circle around the given center to the path. Because forceMoveTo is false,
     * arcTo first draws a straight line from the current point to the arc's start.
     */
    public static void addArc(
            Path path, float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
        path.arcTo(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                startAngle,
                sweepAngle,
                false);
    }

    /**
     * The shape is built at the origin, where half the bounds height is the end radius r. In a
     * 100×40 example, r=20, and the left semicircle is centered at (20,20). The top line runs to
     * (71.72,0), then the top shoulder arc curves to (85.86,5.86). A 45° line runs to the tip arc
     * of radius 4, centered at (94.34,20). The bottom shoulder arc ends at (71.72,40), and close
     * returns to (20,40).
     */
    public final void updatePath() {
        path.reset();
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height() / 2F;
        float sqrt2 = (float) Math.sqrt(2.0);
        float backLength = sqrt2 * height; // the length of acute side
        // Forcing right to be at least r+√2·r keeps the shoulder center right−√2·r from passing
        // the left semicircle's center.
        float right = Math.max(height + backLength, width);

        addArc(path, height, height, height, 90, 180);
        float rightFrontX = right - backLength;
        addArc(path, rightFrontX, height, height, -90, 45);
        float frontHeight = height / 5;
        addArc(path, right - sqrt2 * frontHeight, height, frontHeight, -45, 90);
        addArc(path, rightFrontX, height, height, 45, 45);
        path.close();

        boolean isRtl = (getLayoutDirection() == LayoutDirection.RTL);
        if (isRtl) {
            // Flips around x=right/2, so the point ends up on the left while the shape keeps its
            // width.
            matrix.setScale(-1, 1, right / 2, 0);
        } else {
            matrix.reset();
        }
        // The path is made in local coordinates and only here moved to the bounds' top-left
        // corner.
        matrix.postTranslate(bounds.left, bounds.top);
        path.transform(matrix);
    }
}
