/*
 * Draws a Drawable in place of a text range, scaled to the line height and keeping the drawable's
 * aspect ratio. getSize reports the width from the font metrics, and draw sizes and vertically
 * centres the drawable inside the line's top and bottom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Span for including a Drawable in TextView
 */
public final class DrawableSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;

    public DrawableSpan(Context context, int attrId) {
        //noinspection ConstantConditions
        drawable = ContextCompat.getDrawable(context, attrId);
        scale = 1.0f;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final int height = bottom - top;
        // Width keeps the intrinsic aspect ratio. For example, with a 40 px line, scale 1 and a
        // 24x12 intrinsic size, dwidth is ceil(40*24/12) = 80 and dheight is 40.
        final int dwidth = (int) Math.ceil((float) height * scale * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
        final int dheight = (int) Math.ceil((float) height * scale);

        drawable.setBounds(0, 0, dwidth, dheight);
        canvas.save();
        canvas.translate(x, top + (float) (height - dheight) / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm == null) {
            fm = paint.getFontMetricsInt();
        } else if (fm.top == 0 && fm.ascent == 0 && fm.descent == 0 && fm.bottom == 0 && fm.leading == 0) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            fm.top = paintFm.top;
            fm.ascent = paintFm.ascent;
            fm.descent = paintFm.descent;
            fm.bottom = paintFm.bottom;
            fm.leading = paintFm.leading;
        }
        final float dheight = scale * (float) (fm.bottom - fm.top);
        return (int) Math.ceil(dheight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
    }
}
