package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Touch start and stop listener of a {@link Slider}.
 */
public interface SliderTouchListener extends Slider.OnSliderTouchListener {
}
