/*
 * Binds an effect's on/off switch and its spinner of settings to the state kept by FxControlBase.
 * refreshViews writes the stored state into the views with the updating flag set. onItemSelected
 * ignores callbacks while that flag is set, so a selection made in code is not reported as a user
 * change. A switch flip or spinner choice goes through updateControls, which stores it, redraws
 * and tells the chained listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.play.FxChorusDX8;
import it.selvitia.midi.play.FxDamp;
import it.selvitia.midi.play.FxReverbDX8;
import it.selvitia.midi.play.FxSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An effect with a switch and a spinner of settings. The damp effect lists its strengths; chorus
 * (kind 0) and reverb (kind 2) have their default setting only.
 */
public final class FxSelectorBinder extends FxControlBase implements ActiveStateListener, AdapterView.OnItemSelectedListener {

	public final ToggleSliderBinding toggleSwitch;
	public final Spinner spinner;
	public final ImageView configButton;
	public final List<? extends FxSetting> values;
	/**
	 * True only while refreshViews runs; the finally block clears it even if a view call throws.
	 */
	public boolean updating;

	public FxSelectorBinder(MidiActivityMain activity, int switchId, CompoundButton button, Spinner spinner, ImageView configButton,
			boolean obtainSavedStateNow, FxChangeListener listener, Object labels, ArrayList<? extends FxSetting> values, int effectType) {
		super(activity, obtainSavedStateNow, listener, effectType);
		this.values = values;
		this.spinner = spinner;
		this.configButton = configButton;
		this.toggleSwitch = new ToggleSliderBinding(button, true, this);
		ArrayList<String> names = new ArrayList<>();
		// Labels line up with values by index: a damp setting shows its own name, and any other
		// setting shows the generic default label.
		for (FxSetting value : values) {
			names.add(value instanceof FxDamp ? ((FxDamp) value).name : activity.getString(R.string.ui_fx_default));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(R.layout.spinner_drawer_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		configButton.setImageResource(R.drawable.baseline_settings_backup_restore_24);
	}

	public FxSelectorBinder(MidiActivityMain activity, int switchId, CompoundButton button, Spinner spinner, ImageView configButton,
			boolean obtainSavedStateNow, FxChangeListener listener, int kind) {
		// Any kind other than 0 gets reverb, and the one-entry list lets the spinner offer only
		// the default setting.
		this(activity, switchId, button, spinner, configButton, obtainSavedStateNow, listener, null,
				new ArrayList<FxSetting>(Collections.singletonList(kind == 0 ? FxChorusDX8.DEFAULT : FxReverbDX8.DEFAULT)),
				kind == 0 ? FxChorusDX8.DEFAULT.type : FxReverbDX8.DEFAULT.type);
	}

	@Override
	public final void refreshViews(boolean enabled, boolean checked, boolean fromUser) {
		updating = true;
		try {
			toggleSwitch.setEnabled(enabled);
			toggleSwitch.setChecked(checked);
			// The spinner and reset button take input only when the group is enabled and the
			// effect is on, so enabled but switched off leaves both disabled.
			spinner.setEnabled(enabled && checked);
			configButton.setEnabled(enabled && checked);
			// indexOf matches by equals; a setting missing from values gives -1 and leaves the
			// current selection.
			int position = effect != null ? values.indexOf(effect) : -1;
			if (position >= 0) {
				spinner.setSelection(position);
			}
		} finally {
			updating = false;
		}
	}

	@Override
	public final void setActive(boolean active) {
		updateControls(active, null, true);
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A callback during refreshViews, an out-of-range position or a reselection of the current
		// setting is dropped, so the listener hears only real changes.
		if (updating || position < 0 || position >= values.size() || values.get(position).equals(effect)) {
			return;
		}
		updateControls(groupActive, values.get(position), true);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
