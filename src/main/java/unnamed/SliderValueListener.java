package unnamed;

import it.selvitia.util.controls.SliderControl$ChangeSource;

public interface SliderValueListener
{
    /**
     * Called whenever there is a new value
     *
     * @param value the new value
     */
    void onSliderValue(int value);

    /**
     * Called when the value is changed
     *
     * @param value  the new value
     * @param source the change source
     */
    void onSliderValueChanged(int value, SliderControl$ChangeSource source);
}
