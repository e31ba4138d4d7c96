/*
 * Sends slider touch events to one of three targets chosen by kind: kind 0 a NumberInputPresenter,
 * kind 1 a SliderPreference, any other kind a TickedSlider. Only the TickedSlider uses touch
 * start, to record its value so that a cancelled drag can be undone when the touch stops.
 */
package unnamed;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.system.TickedSlider;
import it.selvitia.util.preferences.SliderPreference;

public final class SliderTouchAdapter implements SliderTouchListener {
    public final int kind;

    public final Object target;

    public SliderTouchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        switch (kind) {
            case 0:
            case 1: {
                return;
            }
            default: {
                TickedSlider tickedSlider = (TickedSlider) this.target;
                tickedSlider.lastValue = tickedSlider.getValue();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                NumberInputPresenter presenter = (NumberInputPresenter) target;
                float value = presenter.slider.getValue();
                // The float value is cut toward zero, so 4.9 is reported as 4.
                presenter.listener.onSliderValue((int) value);
                return;
            }
            case 1: {
                ((SliderPreference) target).updateValue(((Slider) slider).getValue());
                return;
            }
            default: {
                TickedSlider tickedSlider = (TickedSlider) target;
                // A cancelled drag puts back the value recorded at touch start.
                if (tickedSlider.cancelled) {
                    tickedSlider.setValue(tickedSlider.lastValue);
                }
            }
        }
    }
}
