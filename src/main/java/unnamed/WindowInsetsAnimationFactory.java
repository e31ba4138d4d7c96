/*
 * Each method passes its arguments unchanged to the platform constructor, so type masks,
 * interpolator and duration are not checked here. noop has no effect.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

// Factory methods for the window insets animation types.
public abstract class WindowInsetsAnimationFactory {

	public static void noop() {
	}

	public static WindowInsetsAnimation createAnimation(int typeMask,  Interpolator interpolator, long durationMillis)
	{
		return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
	}

	public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound)
	{
		return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
	}
}
