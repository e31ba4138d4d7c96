package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import it.selvitia.midi.R;

/**
 * Replacement span that draws the text inside a rounded chip.<p>
 * Zero colors or stroke width mean not to draw that part.<p>
 * The stroke is drawn after the background and may be drawn on it.
 */
public final class ChannelChipSpan extends ReplacementSpan
{

	/**
	 * The color of the background, see {@link Context#getColor(int)}. Zero to ignore.
	 */
	public final int backgroundColor;

	/**
	 * The color of the text, see {@link Context#getColor(int)}.
	 */
	public final int textColor;

	/**
	 * The color of the border, see {@link Context#getColor(int)}. Zero to ignore.
	 */
	public final int strokeColor;

	/**
	 * The corner radius.
	 */
	public final float cornerRadius;

	/**
	 * Zero to don't stroke.
	 */
	public final float strokeWidth;

	/**
	 * If not negative the padding at the left and right of the text, else it is computed from the font metrics.
	 */
	public final float fixedHeight;

	/**
	 * If true the font metrics are enlarged to fit the stroke.
	 */
	public final boolean roundMetrics;

	/**
	 * Creates a new {@link ChannelChipSpan}.
	 *
	 * @param bkgColor      The resource of the color of the background, see {@link Context#getColor(int)}.
	 * @param txtColor      The resource of the color of the text, see {@link Context#getColor(int)}.
	 */
	public ChannelChipSpan(Context context, int bkgColor, int txtColor)
	{
		this(context, R.dimen.channel_modifier_corner_radius, bkgColor, txtColor, 0, 0, 0, false);
	}

	/**
	 * Creates a new {@link ChannelChipSpan}.
	 *
	 * @param context         The Android {@link Context}.
	 * @param cornerRadRes    The resource of the corner radius dimension. Zero for square corners.
	 * @param bkgColorRes     The resource of the color of the background, see {@link Context#getColor(int)}. Zero to ignore.
	 * @param txtColorRes     The resource of the color of the text, see {@link Context#getColor(int)}.
	 * @param strockWidthRes  The resource of the stroke width dimension. Zero to ignore.
	 * @param strokeColorRes  The resource of the color of the stroke, see {@link Context#getColor(int)}. Zero to ignore.
	 * @param fixedHeightRes  If not negative the padding at the left and right of the text, else it is computed from the font metrics.
	 * @param roundMetrics    If true the font metrics are enlarged to fit the stroke.
	 */
	public ChannelChipSpan(Context context, int cornerRadRes, int bkgColorRes, int txtColorRes, int strockWidthRes, int strokeColorRes, int fixedHeightRes, boolean roundMetrics)
	{
		Resources resources = context.getResources();
		backgroundColor = DebugFlags.resolveColor(bkgColorRes, context);
		textColor = DebugFlags.resolveColor(txtColorRes, context);
		strokeColor = DebugFlags.resolveColor(strokeColorRes, context);
		cornerRadius = cornerRadRes == 0 ? 0 : resources.getDimension(cornerRadRes);
		strokeWidth = strockWidthRes == 0 ? 0 : resources.getDimension(strockWidthRes);
		fixedHeight = fixedHeightRes;
		this.roundMetrics = roundMetrics;
	}

	@Override
	public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		float height = getHeight(paint, fontMetrics);
		RectF chipRect = new RectF(x, y + fontMetrics.top, x + strokeWidth * 2 + height * 2 + paint.measureText(text, start, end), y + fontMetrics.bottom);
		chipRect.inset(strokeWidth / 2, strokeWidth / 2);

		if (backgroundColor != 0)
		{
			paint.setColor(backgroundColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(chipRect, cornerRadius, cornerRadius, paint);
		}

		if (strokeColor != 0 && strokeWidth != 0)
		{
			paint.setColor(strokeColor);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRoundRect(chipRect, cornerRadius, cornerRadius, paint);
		}

		paint.setColor(textColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, start, end, x + strokeWidth + height, y, paint);
	}

	@Override
	public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt)
	{
		if (fontMetricsInt != null)
		{
			if (fontMetricsInt.top == 0 && fontMetricsInt.ascent == 0 && fontMetricsInt.descent == 0 && fontMetricsInt.bottom == 0 && fontMetricsInt.leading == 0)
			{
				Paint.FontMetricsInt fm = paint.getFontMetricsInt();
				fontMetricsInt.top = fm.top;
				fontMetricsInt.ascent = fm.ascent;
				fontMetricsInt.descent = fm.descent;
				fontMetricsInt.bottom = fm.bottom;
				fontMetricsInt.leading = fm.leading;
			}

			if (roundMetrics)
			{
				int topDelta = (int)Math.round(fontMetricsInt.ascent + strokeWidth - (float)fontMetricsInt.top);
				int bottomDelta = (int)Math.round(fontMetricsInt.bottom + strokeWidth - (float)fontMetricsInt.descent);
				fontMetricsInt.top -= topDelta;
				fontMetricsInt.ascent -= topDelta;
				fontMetricsInt.descent += bottomDelta;
				fontMetricsInt.bottom += bottomDelta;
			}
		}

		return Math.round(paint.measureText(text, start, end) + strokeWidth * 2 + getHeight(paint, fontMetricsInt) * 2);
	}

	/**
	 * Returns the padding used at the left and at the right of the text.
	 *
	 * @param paint    The paint of the text.
	 * @param metrics  The {@link Paint.FontMetricsInt} of the paint, may be null.
	 * @return         The requested padding.
	 */
	public final float getHeight(Paint paint, Paint.FontMetricsInt metrics)
	{
		if (fixedHeight >= 0)
			return fixedHeight;
		if (metrics == null)
			metrics = paint.getFontMetricsInt();
		return (metrics.ascent - metrics.top + metrics.bottom) / 2f;
	}

}
