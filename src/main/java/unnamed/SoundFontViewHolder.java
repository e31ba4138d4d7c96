/*
 * Binds the three SoundFont option switches in a list item. Each switch gets its own
 * SwitchCallback built with this holder and an index: 0 for emulate, 1 for no effects, 2 for
 * alternative stereo. One callback type can tell them apart by that index.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import it.selvitia.midi.R;

/**
 * ViewHolder for the SoundFont parameters.
 */
public final class SoundFontViewHolder extends BaseViewHolder {
    public final ToggleSliderBinding emulateSwitch;
    public final ToggleSliderBinding noFxSwitch;
    public final ToggleSliderBinding stereoSwitch;

    public SoundFontViewHolder(View itemView) {
        super(itemView);
        SwitchCallback emulateChange = new SwitchCallback(this, 0);
        CompoundButton emulateButton = itemView.findViewById(R.id.soundfont_sb_emulate);
        emulateSwitch = new ToggleSliderBinding(emulateButton, true, emulateChange);

        SwitchCallback noFxChange = new SwitchCallback(this, 1);
        CompoundButton noFxButton = itemView.findViewById(R.id.soundfont_nofx);
        noFxSwitch = new ToggleSliderBinding(noFxButton, true, noFxChange);

        SwitchCallback stereoChange = new SwitchCallback(this, 2);
        CompoundButton stereoButton = itemView.findViewById(R.id.soundfont_alternative_stereo);
        stereoSwitch = new ToggleSliderBinding(stereoButton, true, stereoChange);
    }
}
