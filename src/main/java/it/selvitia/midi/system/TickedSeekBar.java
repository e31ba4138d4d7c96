/*
 * Seek bar that draws a filled track range and vertical tick markers behind the standard widget.
 * `onDraw` maps each value to an x position using a linear scale between the padded edges, built
 * from `min` and `max`. The overridden `setMin` and `setMax` keep those values in step with the
 * superclass. The standard bar is drawn last, so its track and thumb sit on top of the custom
 * marks.
 */
package it.selvitia.midi.system;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class TickedSeekBar extends AppCompatSeekBar {

    /**
     * Mirrors the superclass minimum; only the `setMin` override keeps it current.
     */
    public int min;
    public int max;

    public int[] markers;
    public float markerStrokeWidth;
    public float markerLength;

    /**
     * -1 means unset, and the range end then falls back to `min` or `max`.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;
    public float trackThickness;

    public int enabledTrackColor;
    public int disabledTrackColor;

    public int enabledMarkerColor;
    public int disabledMarkerColor;

    public final Paint paint = new Paint();


    public TickedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        // This is the right content edge, not the width: the view width minus the right padding.
        final int width = getWidth() - paddingRight;
        final int height = getHeight();

        // Pixels per value step. For example, a 220 px view with 10 px padding on each side has
        // edges at 10 and 210, and with min 0 and max 100 this gives 200/100 = 2.0.
        final float scale = (float) (width - paddingLeft) / (this.max - this.min);

        // range
        if (rangeStart != -1 || rangeEnd != -1) {
            int _start = this.rangeStart != -1 ? this.rangeStart : min;
            int _end = this.rangeEnd != -1 ? this.rangeEnd : max;
            paint.setStyle(Paint.Style.FILL);

            paint.setColor(isEnabled() ? enabledTrackColor : disabledTrackColor);
            float start = paddingLeft + ((_start - this.min) * scale);
            // This is measured back from the right edge, which equals `paddingLeft + (_end - min)
            // * scale`; with the numbers above, end 80 gives 210 - 20*2 = 170.
            float end = width - ((this.max - _end) * scale);
            // The rectangle is centred vertically with height `trackThickness`.
            float top   = (height - trackThickness) / 2;
            float bottom = (height + trackThickness) / 2;
            canvas.drawRect(start, top, end, bottom, paint);
        }

        if (markers != null && markers.length != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(markerStrokeWidth);
            paint.setColor(isEnabled() ? enabledMarkerColor : disabledMarkerColor);
            for (int backward : markers) {
                // With the numbers above, marker 50 lands at x = 10 + 50*2.0 = 110, and each line
                // of `markerLength` is centred vertically.
                float pos = paddingLeft + ((backward - this.min) * scale);
                float top   = (float) (height - markerLength) / 2;
                float bottom = (float) (height + markerLength) / 2;
                canvas.drawLine(pos, top, pos, bottom, paint);
            }
        }

        // The superclass is drawn last so the thumb and progress cover the range and the markers.
        super.onDraw(canvas);
    }

    public void setMarkers(int[] markers) {
        this.markers = markers;
        // Requests a redraw so the new markers appear; changing the array in place needs the
        // caller to invalidate.
        invalidate();
    }

    @Override
    public synchronized void setMax(int value) {
        super.setMax(value);
        // Stored after `super.setMax` so the field matches the value the widget accepted.
        this.max = value;
    }

    @Override
    public synchronized void setMin(int value) {
        super.setMin(value);
        this.min = value;
    }

}
