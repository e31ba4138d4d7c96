package unnamed;

import it.selvitia.midi.play.FxSetting;

/**
 * Told when the user switches an effect on or off or changes its setting.
 */
public interface FxChangeListener {

	void onFxChanged(int effectType, boolean active, FxSetting setting);
}
