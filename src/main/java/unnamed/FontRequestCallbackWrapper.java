/*
 * Wraps another Checks callback so that a loaded font is first applied to the given paint through
 * the owning FontHelper, and only then reported to the delegate; failures pass straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontRequestCallbackWrapper extends Checks {
	public final FontHelper owner;

	public final Context context;

	public final TextPaint paint;

	public final Checks delegate;


	public FontRequestCallbackWrapper(FontHelper fontHelper, Context context, TextPaint textPaint, Checks checks) {
		this.owner = fontHelper;
		this.context = context;
		this.paint = textPaint;
		this.delegate = checks;
	}


	@Override public final void onFailed(int i) {
		this.delegate.onFailed(i);
	}

	@Override public final void onFontLoaded(Typeface typeface, boolean z) {
		// This runs before forwarding, so the delegate sees a paint that already carries the
		// typeface.
		this.owner.apply(this.context, this.paint, typeface);
		this.delegate.onFontLoaded(typeface, z);
	}
}
