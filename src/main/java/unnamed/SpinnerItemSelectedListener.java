/*
 * Handles a selection in either spinner of the encode dialog. It compares the position with the
 * dialog's current index, so reselecting the same item does nothing. It then looks the position up
 * in EncoderRegistry and stores the chosen configuration in the preference. The codec branch also
 * passes that configuration to the dialog through applyConfiguration, while the other branch
 * updates codecParamIndex itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import it.selvitia.midi.dialog.EncodeDialog;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderCodec;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderConfiguration;

import java.util.List;

/**
 * Spinners of the encode dialog: kind 0 chooses the codec (its first configuration is taken),
 * kind 1 a configuration of the current codec. The choice is stored in the preference.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EncodeDialog dialog;
    public final PreferenceItem preference;
    public final int kind;

    public SpinnerItemSelectedListener(EncodeDialog dialog, PreferenceItem preference, int kind) {
        this.dialog = dialog;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                // Spinners also call this when their selection is set from code; this check keeps
                // such calls from replacing the stored configuration.
                if (position == dialog.codecIndex)
                    return;
                MidiEncoderConfiguration$EncoderCodec codec = EncoderRegistry.codecs.get(position);
                List<MidiEncoderConfiguration$EncoderConfiguration> options = EncoderRegistry.configurations.get(codec);
                // A codec with no configurations leaves both the preference and the dialog
                // unchanged.
                if (options.isEmpty())
                    return;
                MidiEncoderConfiguration$EncoderConfiguration configuration = options.get(0);
                preference.setValue(configuration);
                dialog.applyConfiguration(configuration);
                return;
            }
            // Every kind other than 0 takes this branch.
            default: {
                if (position == dialog.codecParamIndex)
                    return;
                // The options come from the codec of the stored configuration, so the preference
                // must already hold a non-null configuration.
                MidiEncoderConfiguration$EncoderConfiguration current = (MidiEncoderConfiguration$EncoderConfiguration) preference.value;
                List<MidiEncoderConfiguration$EncoderConfiguration> options = EncoderRegistry.configurations.get(current.encoderCodec);
                if (position < 0 || position >= options.size())
                    return;
                // The index is set first, so selecting the same position again returns early.
                dialog.codecParamIndex = position;
                preference.setValue(options.get(position));
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
