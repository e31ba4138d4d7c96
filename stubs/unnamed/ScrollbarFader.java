/** Stand-in: AndroidX/Material internals: fades a scrollbar out with fadeAnimator (TaskRunnable kind 15). */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Fades a scrollbar out with fadeAnimator (TaskRunnable kind 15). animationState: 1 shown and
 * animating in, 2 shown, 3 fading out.
 */
public class ScrollbarFader {
    public final ValueAnimator fadeAnimator;
    public int animationState;

    public ScrollbarFader(ValueAnimator fadeAnimator) {
        this.fadeAnimator = fadeAnimator;
    }
}
