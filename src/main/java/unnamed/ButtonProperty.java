/*
 * Sets or reads a float on one of two targets chosen by mode. Mode 0 maps the value onto a
 * ButtonDrawable's indicator end fraction on a 0 to 10000 scale, and any other mode delegates to
 * static methods of MaterialButton. When the drawable's spec has a wavy effect, setting the value
 * also drives a lazily built amplitude animator. The wave rises to full amplitude while the level
 * lies inside the spec's wave range and falls to zero outside it. getValue undoes the scaling, so
 * a set of 2500 stores 0.25 and reads back as 2500.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;

import it.selvitia.midi.R;

/**
 * A property of a drawable indicator, from 0 to 10000, not normalized, or of a button
 */
public final class ButtonProperty extends ColorResourceUtils {
    public final int mode;

    public ButtonProperty(int mode) {
        this.mode = mode;
    }

    @Override
    public final void setValue(final Object d, float value) {
        switch (mode) {
            case 0: {
                ButtonDrawable diw = (ButtonDrawable) d;
                // Divides by 10000 to get a fraction, so a value of 5000 draws the indicator to
                // 0.5.
                diw.indicator.endFraction = value / 10000f;
                diw.invalidateSelf();
                // The level is truncated, and the wave range is scaled by 10000 to compare against
                // it. With waveRangeStart 0.2 and waveRangeEnd 0.8, levels 2000 to 8000 inclusive
                // target amplitude 1.
                int level = (int) value;
                IndicatorSpec spec = diw.spec;
                // Without a wavy effect, only the end fraction changes and the amplitude is left
                // alone.
                if (spec.hasWavyEffect(true)) {
                    Context context = diw.context;
                    // Lazily create the amplitude animator
                    if (diw.amplitudeAnimator == null) {
                        LinearInterpolator linear = Interpolators.LINEAR;
                        // Both easing curves come from theme attributes and fall back to linear if
                        // the attributes are not resolved.
                        diw.amplitudeOnInterpolator = MotionResolver.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                        diw.amplitudeOffInterpolator = MotionResolver.resolveInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
                        // The animator runs from 0 to 1 over 500 ms and is reused for both
                        // directions.
                        diw.amplitudeAnimator = new ValueAnimator();
                        diw.amplitudeAnimator.setDuration(500L);
                        diw.amplitudeAnimator.setFloatValues(0f, 1f);
                        diw.amplitudeAnimator.setInterpolator(null);
                        diw.amplitudeAnimator.addUpdateListener(new AnimatorUpdateHandler(2, diw));
                    }

                    // Full amplitude only inside the wave range
                    float target = level >= spec.waveRangeStart * 10000f && level <= spec.waveRangeEnd * 10000f ? 1f : 0f;
                    ValueAnimator animator = diw.amplitudeAnimator;
                    // Only a change of target restarts the animation. A running animation is
                    // cancelled first, so it does not keep running toward the old target.
                    if (target != diw.targetAmplitude) {
                        if (animator.isRunning())
                            diw.amplitudeAnimator.cancel();
                        diw.targetAmplitude = target;
                        // start plays 0 to 1 for switching on, and reverse plays back toward 0 for
                        // switching off.
                        if (target == 1f) {
                            diw.amplitudeInterpolator = diw.amplitudeOnInterpolator;
                            diw.amplitudeAnimator.start();
                        } else {
                            diw.amplitudeInterpolator = diw.amplitudeOffInterpolator;
                            diw.amplitudeAnimator.reverse();
                        }
                    } else if (!animator.isRunning()) {
                        // With the target unchanged and nothing animating, the amplitude is set
                        // directly to the target.
                        diw.indicator.amplitudeFraction = target;
                        diw.invalidateSelf();
                    }
                }
                break;
            }
            default:
                MaterialButton.c((MaterialButton) d, value);
        }
    }

    @Override
    public final float getValue(Object d) {
        switch (mode) {
            case 0:
                return ((ButtonDrawable) d).indicator.endFraction * 10000f;
            default:
                return MaterialButton.b((MaterialButton) d);
        }
    }
}
