/*
 * A Material Slider that also draws an optional highlighted band between two values and vertical
 * marker lines at given values, both under the slider's own track and thumb. loadThemeColors must
 * run before these show up with theme colors, because colors and sizes stay 0 until then.
 * onTouchEvent records whether the last touch was cancelled, and setValue clamps values to the
 * slider's bounds. The long-typed setters convert to float and call the float versions.
 */
package it.selvitia.midi.system;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.R;

import unnamed.AttrColorUtils;
import unnamed.SliderTouchAdapter;
import unnamed.StringUtil;

/**
 * Slider della barra di controllo
 */
public class TickedSlider extends Slider {
	public float lastValue;

	/**
	 * true se l'ultimo evento MotionEvent è stato un cancel.
	 */
	public boolean cancelled;

	/**
	 * Range da mostrare nella barra
	 */
	public float rangeStart, rangeEnd;

	public int rangeDefaultColor;

	public int rangeEnabledColor;

	public float rangeHeight;

	public int markerDefaultColor;

	public int markerEnabledColor;

	public float markerWidth;

	public float markerHeight;

	/**
	 * Posizione indicatori da visualizzare
	 */
	public float[] markers;

	/**
	 * Paint usato per il range ed i marker
	 */
	public final Paint paint;

	public TickedSlider(Context context) {
		super(context);
		addOnSliderTouchListener(new SliderTouchAdapter(2, this));
		// -1 means an unset range end; with both ends at -1 no band is drawn.
		rangeStart = rangeEnd = -1.0F;
		paint = new Paint();
	}

	public TickedSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnSliderTouchListener(new SliderTouchAdapter(2, this));
		rangeStart = rangeEnd = -1.0F;
		paint = new Paint();
	}

	public TickedSlider(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		addOnSliderTouchListener(new SliderTouchAdapter(2, this));
		rangeStart = rangeEnd = -1.0F;
		paint = new Paint();
	}

	/**
	 * Carica i colori correnti del tema e li usa per disegnare la barra
	 */
	public final void loadThemeColors() {
		Context context = getContext();
		Resources resources = context.getResources();
		String resourceTypeName;

		// The resource type decides how the color is resolved: "attr" through the theme, "color"
		// through ContextCompat; any other type leaves the colors unchanged.
		resourceTypeName = context.getResources().getResourceTypeName(R.color.app3_slider_range);

		ColorStateList rangeColor = null;

		switch (resourceTypeName) {
			case "attr":
				rangeColor = AttrColorUtils.resolveColorStateList(R.color.app3_slider_range, context);
				break;
			case "color":
				rangeColor = ContextCompat.getColorStateList(context, R.color.app3_slider_range);
				break;
		}

		if (rangeColor != null) {
			rangeDefaultColor = rangeColor.getDefaultColor();
			// Falls back to the default color when the list has no color for the enabled state.
			rangeEnabledColor = rangeColor.getColorForState(new int[]{android.R.attr.state_enabled}, rangeDefaultColor);
		}

		rangeHeight = resources.getDimension(R.dimen.control_bar_seekbar_range);

		resourceTypeName = context.getResources().getResourceTypeName(R.color.app3_slider_markers);

		ColorStateList markerColor = null;

		switch(resourceTypeName) {
			case "attr":
				markerColor = AttrColorUtils.resolveColorStateList(R.color.app3_slider_markers, context);
				break;
			case "color":
				markerColor = ContextCompat.getColorStateList(context, R.color.app3_slider_markers);
				break;
		}

		if (markerColor != null) {
			markerDefaultColor = markerColor.getDefaultColor();
			markerEnabledColor = markerColor.getColorForState(new int[]{android.R.attr.state_enabled}, markerDefaultColor);
		}

		markerWidth = resources.getDimension(R.dimen.control_bar_seekbar_marker_width);
		markerHeight = resources.getDimension(R.dimen.control_bar_seekbar_marker_height);

		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		float from = getValueFrom();
		float to = getValueTo();
		int paddingX = getTrackSidePadding();
		int width = getTrackWidth();
		int height = getHeight();
		// Pixels per value unit; for example, a 300 px track from 0 to 100 gives 3 px per unit.
		float stepX = width / (to - from);

		// Disegna il range
		if (rangeStart != -1.0f || rangeEnd != -1.0f) {
			// One unset end falls back to the slider bound, so rangeStart 20 with rangeEnd -1 on a
			// 0 to 100 slider draws from 20 to 100.
			float rangeStart = this.rangeStart == -1.0f ? from : this.rangeStart;
			float rangeEnd = this.rangeEnd == -1.0f ? to : this.rangeEnd;

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(isEnabled() ? rangeEnabledColor : rangeDefaultColor);

			float xStart = StringUtil.toPosition(rangeStart, from, stepX, paddingX);
			// The band is centred vertically: a view height of 48 with rangeHeight 4 spans 22 to
			// 26.
			float yStart = (height - rangeHeight) / 2;
			float xEnd = StringUtil.toPosition(rangeEnd, from, stepX, paddingX);
			float yEnd = (height + rangeHeight) / 2;

			canvas.drawRect(xStart, yStart, xEnd, yEnd, paint);
		}

		// Disegna gli indicatori dei markers
		float[] positions = markers;
		if (positions != null && positions.length != 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(markerWidth);
			paint.setColor(isEnabled() ? markerEnabledColor : markerDefaultColor);

			for (float value : positions) {
				float x = StringUtil.toPosition(value, from, stepX, paddingX);
				float yStart = (height - markerHeight) / 2;
				float yEnd = (height + markerHeight) / 2;

				canvas.drawLine(x, yStart, x, yEnd, paint);
			}
		}

		// Calling super last paints the track and thumb over the band and markers.
		super.onDraw(canvas);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		// Set on every event, so it is true only while the most recent event was ACTION_CANCEL.
		cancelled = ev.getAction() == MotionEvent.ACTION_CANCEL;
		return super.onTouchEvent(ev);
	}

	public void setMarkers(int[] markers) {
		if (markers == null) {
			this.markers = null;
		}
		else {
			// The int positions are copied into a new float array that onDraw uses.
			this.markers = new float[markers.length];

			for (int i = 0; i < markers.length; ++i)
				this.markers[i] = markers[i];
		}

		invalidate();
	}

	public void setMarkers(float[] markers) {
		// The caller's array is kept as-is, so later changes to it show up at the next draw.
		this.markers = markers;
		invalidate();
	}

	public void setStepSize(long value) {
		setStepSize((float) value);
	}

	@Override
	public void setValue(float value) {
		// Values outside the bounds are clamped, so with 0 to 100, 150 becomes 100 and -5 becomes
		// 0.
		super.setValue(Math.max(this.getValueFrom(), Math.min(value, this.getValueTo())));
	}

	public void setValueFrom(long value) {
		setValueFrom((float) value);
	}

	public void setValueTo(long value) {
		setValueTo((float) value);
	}
}
