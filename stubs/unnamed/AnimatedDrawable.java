/** Stand-in: AndroidX/Material internals: drawable that moves its animation on in update (TaskRunnable kind 12 then redraws it). */
package unnamed;

import android.graphics.drawable.Drawable;

/** Drawable that moves its animation on in update (TaskRunnable kind 12 then redraws it). */
public abstract class AnimatedDrawable extends Drawable {
    public abstract void update(boolean animate);
}
