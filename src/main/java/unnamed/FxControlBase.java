package unnamed;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.play.FxChorusDX8;
import it.selvitia.midi.play.FxDamp;
import it.selvitia.midi.play.FxEqualizer;
import it.selvitia.midi.play.FxPitchShift;
import it.selvitia.midi.play.FxReverbDX8;
import it.selvitia.midi.play.FxSetting;

/**
 * An effect's controls in a drawer panel: whether the group can be used, whether the effect is on,
 * and its setting. User changes go to the chained listener.
 */
public abstract class FxControlBase {

	public final MidiActivityMain activity;
	public final FxChangeListener chainCallback;
	public final int effectType;

	public boolean groupEnabled;
	public boolean groupActive;
	public FxSetting effect;

	public FxControlBase(MidiActivityMain activity, boolean obtainSavedStateNow, FxChangeListener chainCallback, int effectType) {
		this.activity = activity;
		this.chainCallback = chainCallback;
		this.effectType = effectType;
		this.effect = defaultSetting(effectType);
	}

	/**
	 * The setting an effect starts from until the player reports one.
	 */
	public static FxSetting defaultSetting(int effectType) {
		switch (effectType) {
			case 65540:
				return FxEqualizer.DEFAULT;
			case 65544:
				return FxDamp.DEFAULT;
			case 0:
				return FxChorusDX8.DEFAULT;
			case 8:
				return FxReverbDX8.DEFAULT;
			default:
				return FxPitchShift.DEFAULT;
		}
	}

	/**
	 * Shows the current state; fromUser tells whether the change came from these controls.
	 */
	public abstract void refreshViews(boolean enabled, boolean checked, boolean fromUser);

	/**
	 * Shows a state read from the player; no listener is told.
	 */
	public final void update(boolean enabled, boolean active, FxSetting setting) {
		groupEnabled = enabled;
		groupActive = active;
		if (setting != null) {
			effect = setting;
		}
		refreshViews(groupEnabled, groupActive, false);
	}

	/**
	 * Changes the parts given (null leaves a part as it is) and shows them.
	 */
	public final void updateSwitch(Boolean enabled, Boolean active, FxSetting setting) {
		if (enabled != null) {
			groupEnabled = enabled;
		}
		if (active != null) {
			groupActive = active;
		}
		if (setting != null) {
			effect = setting;
		}
		refreshViews(groupEnabled, groupActive, false);
	}

	/**
	 * A change made by the user: shown, and told to the listener when fromUser is set.
	 */
	public final void updateControls(boolean active, FxSetting setting, boolean fromUser) {
		groupActive = active;
		if (setting != null) {
			effect = setting;
		}
		refreshViews(groupEnabled, groupActive, fromUser);
		if (fromUser && chainCallback != null) {
			chainCallback.onFxChanged(effectType, groupActive, effect);
		}
	}
}
