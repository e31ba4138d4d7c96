package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Value change listener of a {@link Slider}. Implementations override either onValueChange or
 * onProgressChanged, which receives the same calls.
 */
public interface SliderListener extends Slider.OnChangeListener {

	default void onProgressChanged(Slider slider, float value, boolean fromUser) {
	}

	@Override
	default void onValueChange(Slider slider, float value, boolean fromUser) {
		onProgressChanged(slider, value, fromUser);
	}
}
