/*
 * Stand-in for appcompat 1.6's DrawableWrapperCompat, which the served fast-scroll library (1.2.0)
 * extends. The build keeps appcompat 1.3.1, whose resources Debian's aapt 1 reads (appcompat 1.6
 * needs framework attributes newer than it knows); 1.3.1 has the same wrapper as DrawableWrapper.
 */
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableWrapperCompat extends DrawableWrapper {
	public DrawableWrapperCompat(Drawable drawable) {
		super(drawable);
	}
}
