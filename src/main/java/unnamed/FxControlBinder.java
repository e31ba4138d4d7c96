/*
 * Binds the UI for one audio effect, either a six-band equalizer or a single pitch-shift control,
 * each with a toggle switch. fxType records which constructor ran and decides how sliderGroups and
 * the inherited effect are cast. The equalizer constructor inflates six label/slider/value rows
 * into an existing table view, while the pitch-shift constructor wraps views the caller already
 * has. refreshViews copies groupEnabled, groupActive and the effect's values into the toggle and
 * sliders, and enables the sliders only when the group is both enabled and active.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.play.FxEqualizer;
import it.selvitia.midi.play.FxPitchShift;

/**
 * A {@link FxControlBase} for an equalizer or pitch shift control and toggle switch
 */
public final class FxControlBinder extends FxControlBase {

    public final int fxType; // 0: equalizer, 1: pitch shift

    public final ToggleSliderBinding toggleSwitch;
    /**
     * Holds a ControlCallback[6] when fxType is 0 and a single ControlCallback otherwise, so every
     * read must cast to match fxType.
     */
    public final Object sliderGroups;

    /**
     * Constructor for EQ
     *
     * @param activity activity owning this slider
     * @param tag      ID tag for this binder
     */
    public FxControlBinder(MidiActivityMain activity, String tag, int equalizer_on,
               int nav_fx_equalizer_table, boolean obtainSavedStateNow, FxChangeListener chainCallback) {

        super(activity, obtainSavedStateNow, chainCallback, 65540);
        fxType = 0;
        // Six slots, one per band row built below; refreshViews pairs them with gain[0] to
        // gain[5].
        sliderGroups = new ControlCallback[6];

        // The main toggle switch
        {
            toggleSwitch = new ToggleSliderBinding(
                    (CompoundButton) activity.findViewById(equalizer_on), true,
                    new SwitchingCallback(7, this));
        }

        // For each slider group: a text label, a Slider to change value, a text for the value.
        {
            LayoutInflater inflater = activity.getLayoutInflater();
            ViewGroup parent = (ViewGroup) activity.findViewById(nav_fx_equalizer_table);

            for (int i = 0; i < 6; i++) {
                // Each row is inflated with attachToRoot false and then added explicitly, so its
                // layout params come from parent and the returned view is the row itself.
                ViewGroup group = (ViewGroup) inflater.inflate(R.layout.nav_fx_equalizer_group, parent, false);
                parent.addView(group);

                MaterialButton labelButton = (MaterialButton) inflater.inflate(R.layout.nav_fx_equalizer_label, group, false);
                Slider slider = (Slider) inflater.inflate(R.layout.nav_fx_equalizer_seekbar, group, false);
                TextView valueText = (TextView) inflater.inflate(R.layout.nav_fx_equalizer_value, group, false);

                // Generate an ID for each value text view
                valueText.setId(View.generateViewId());

                group.addView(labelButton);
                group.addView(slider);
                group.addView(valueText);

                // This copy of i is captured for the band label text and the BandChangeCallback,
                // so each row reports its own band index.
                final int index = i;

                // FxEqualizer.bandLabels needs at least six entries, one per row.
                labelButton.setText((FxEqualizer.bandLabels)[i]);

                ((ControlCallback[]) sliderGroups)[i] = new ControlCallback(activity,
                        new ValueFormatter(labelButton, "00.M"),
                        slider, valueText,
                        -1500, 1500,
                        50, 0, 100, "+00.0",
                        new ValueFormatterFactory(8),
                        true,
                        tag,
                        LogBuilder.appendTo(new StringBuilder(), FxEqualizer.bandLabels[index], " Hz"),
                        null,
                        new BandChangeCallback(this, index, 5));
            }
        }
    }

    /**
     * Constructor for pitch shift
     *
     * @param activity activity owning this slider
     */
    public FxControlBinder(MidiActivityMain activity,
               CompoundButton toggleSwitch,
               ImageView label,
               Slider seekBar,
               TextView value,
               FxStateListener chainCallback) {

        // Pitch shift never obtains saved state at construction; in the equalizer constructor the
        // caller decides.
        super(activity, false, chainCallback, 65557);
        fxType = 1;
        this.toggleSwitch = new ToggleSliderBinding(toggleSwitch, true, new SwitchingCallback(8, this));
        // A single control takes the place of the array, and its callback is a
        // BlockingTaskListener rather than a per-band callback.
        this.sliderGroups = new ControlCallback(
                activity,
                new IconLabelSpec(label, R.drawable.expand_24px, R.color.navigation_icon_activated, R.string.audio_pitch_shift),
                seekBar,
                value,
                -12,
                12,
                1,
                0,
                1,
                "+00",
                new ValueFormatterFactory(9),
                true,
                null,
                null,
                null,
                new BlockingTaskListener(24, this)
        );
    }

    /**
     * The views are driven from the base class fields groupEnabled, groupActive and effect; none
     * of the three arguments is read.
     */
    @Override
    public final void refreshViews(boolean enabled, boolean checked, boolean fromUser_loadState_emitUI) {
        // Any fxType other than 0 takes the pitch-shift branch.
        switch (fxType) {
            case 0: {
                toggleSwitch.setEnabled(groupEnabled);
                toggleSwitch.setChecked(groupActive);

                // Each band slider is enabled only when groupEnabled and groupActive are both
                // true, and its value is set from the matching gain entry.
                for (int i = 0; i < 6; i++) {
                    ((ControlCallback[]) sliderGroups)[i].setEnabled(groupEnabled && groupActive);
                    ((ControlCallback[]) sliderGroups)[i].setValue(((FxEqualizer) effect).gain[i], null);
                }
                break;
            }
            default: {
                toggleSwitch.setEnabled(groupEnabled);
                toggleSwitch.setChecked(groupActive);

                ((ControlCallback) sliderGroups).setEnabled(groupEnabled && groupActive);
                ((ControlCallback) sliderGroups).setValue(((FxPitchShift) effect).semitones, null);
                break;
            }
        }
    }
}
