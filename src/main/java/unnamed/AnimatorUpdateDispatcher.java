/*
 * One animator update listener serves several animations, choosing its action from the kind code
 * fixed at construction and casting the target to match. Kind 0 scales and fades every label
 * drawable of a slider, kind 1 rotates a clock hand, kind 2 copies interpolated progress into a
 * button drawable's state, kind 3 fades a drawer scrim, and any other kind sets a view's alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.timepicker.ClockHandView;

import java.util.ArrayList;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;
  public final Object target;

  public AnimatorUpdateDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (kind) {
      case 0:
        com.google.android.material.slider.b slider = (com.google.android.material.slider.b) target;
        float val = (Float) animation.getAnimatedValue();
        ArrayList handles = slider.l;
        int size = handles.size();
        for (int i = 0; i < size; i++) {
          LabelDrawable label = (LabelDrawable) handles.get(i);
          label.scaleX = val;
          label.scaleY = val;
          // The opacity is derived from val through Interpolation.lerp rather than copied, so it
          // does not track the scale one to one.
          label.labelOpacity = Interpolation.lerp(0.0f, 1.0f, 0.19f, 1.0f, val);
          label.invalidateSelf();
        }
        // Each label only invalidates itself, so the slider is asked to redraw on the next
        // animation frame to paint the changed labels.
        slider.postInvalidateOnAnimation();
        break;

      case 1:
        ClockHandView clockHand = (ClockHandView) target;
        float rotation = (Float) animation.getAnimatedValue();
        clockHand.c(rotation, true);
        break;

      case 2:
        ButtonDrawable buttonDrawable = (ButtonDrawable) target;
        // The fraction comes from the drawable's own animator rather than the animation passed in,
        // and is shaped by the drawable's interpolator before it is stored.
        float fraction = buttonDrawable.animator.getAnimatedFraction();
        buttonDrawable.state.progress = buttonDrawable.interpolator.getInterpolation(fraction);
        break;

      case 3:
        DrawerLayout drawerLayout = (DrawerLayout) target;
        // The alpha is interpolated between DrawerScrim.defaultAlpha and 0 by the animation
        // fraction, and then applied to the colour 0x99000000 through ColorMath.withAlpha.
        int scrimAlpha = Interpolation.lerpInt(DrawerScrim.defaultAlpha, animation.getAnimatedFraction(), 0);
        drawerLayout.setScrimColor(ColorMath.withAlpha(0x99000000, scrimAlpha));
        break;

      default:
        FadeTarget fadeTarget = (IconFadeTarget) target;
        float alpha = (Float) animation.getAnimatedValue();
        fadeTarget.view.setAlpha(alpha);
        break;
    }
  }
}
