package unnamed;

import it.selvitia.midi.play.FxEqualizer;
import it.selvitia.util.controls.SliderControl$ChangeSource;

/**
 * A band of the equalizer: its slider, in hundredths of dB, sets the band's gain and the new
 * equalizer goes to the binder's listener.
 */
public final class BandChangeCallback implements SliderValueListener {

	public final FxControlBinder binder;
	public final int band;
	public final int kind;

	public BandChangeCallback(FxControlBinder binder, int band, int kind) {
		this.binder = binder;
		this.band = band;
		this.kind = kind;
	}

	@Override
	public final void onSliderValue(int value) {
		onSliderValueChanged(value, SliderControl$ChangeSource.SLIDER);
	}

	@Override
	public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
		FxEqualizer current = binder.effect instanceof FxEqualizer ? (FxEqualizer) binder.effect : FxEqualizer.DEFAULT;
		int[] gain = current.gain.clone();
		int newGain = Math.round(value / 100f);
		if (gain[band] == newGain) {
			return;
		}
		gain[band] = newGain;
		binder.updateControls(binder.groupActive, new FxEqualizer(0, gain), true);
	}
}
