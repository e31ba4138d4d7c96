package it.selvitia.util.appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * An {@link AppCompatSpinner} that, when its width is measured with an AT_MOST
 * specification, stays as narrow as it is needed to contain the selected view.
 */
public class XAppCompatSpinner extends AppCompatSpinner {
	/**
	 * Temporary Rect reused to avoid allocations.
	 */
	private final Rect paddingRect = new Rect();

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The default measurement runs first. Its height is reused below, and its width is kept
		// for modes other than AT_MOST.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			Adapter adapter = getAdapter();
			int selectedPosition = getSelectedItemPosition();

			// Without an adapter or a valid selection, the default width stays.
			if (adapter != null && selectedPosition >= 0 &&
					selectedPosition < adapter.getCount()) {
				// Measure the selected view within the available width
				int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
				int measureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
				int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
				// A null convert view makes the adapter build a new view, so no view already shown
				// by the spinner is remeasured.
				View view = adapter.getView(selectedPosition, null, this);
				view.measure(measureSpec, heightMeasureSpec1);

				int mWidth = view.getMeasuredWidth();

				// Add background padding to measured width
				Drawable bg = getBackground();
				if (bg != null) {
					// The reused Rect avoids an allocation on every measure pass.
					Rect padding = paddingRect;
					bg.getPadding(padding);
					mWidth += padding.left + padding.right;
				}

				// Limit to maxWidth
				mWidth = Math.min(mWidth, maxWidth);

				// Example: a 120 px view plus 8 px padding on each side gives 136. With a maxWidth
				// of 100, the width becomes 100.
				setMeasuredDimension(mWidth, getMeasuredHeight());
			}
		}
	}

	public XAppCompatSpinner(Context context) {
		super(context);
	}

	public XAppCompatSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public XAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
		super(context, attrs, defStyleAttr, mode);
	}
}
