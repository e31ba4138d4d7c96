/*
 * Lets the user pick an audio codec and, for codecs other than FLAC, one of its parameter settings
 * before a MIDI file is converted or shared as audio. The share argument chooses the title and
 * which stored encoder configuration is edited. The codec spinner is filled once from
 * EncoderRegistry. applyConfiguration refills the parameter spinner and selects the rows that
 * match a configuration. Both spinner listeners and the OK listener receive the same preference
 * object.
 */
package it.selvitia.midi.dialog;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderCodec;
import it.selvitia.midi.midiplayer.impl.MidiEncoderConfiguration$EncoderConfiguration;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.EncodeClickListener;
import unnamed.EncoderLabelFunction;
import unnamed.EncoderRegistry;
import unnamed.IdClickListener;
import unnamed.MultimapValueList;
import unnamed.ClassPreference;
import unnamed.InstrumentScreenState;
import unnamed.SpinnerItemSelectedListener;

public class EncodeDialog extends XAppCompatDialogFragment {

    public Spinner codecSpinner;
    /**
     * Position of the current codec in EncoderRegistry.codecs, also used as the row selected in
     * the codec spinner.
     */
    public int codecIndex;
    public Spinner codecParamSpinner;
    public ArrayAdapter codecParamAdapter;
    /**
     * Position of the current configuration within its codec's option list; it is computed even
     * when the parameter spinner is hidden.
     */
    public int codecParamIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.DialogAlertFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = requireArguments();

        boolean share = args.getBoolean("it.selvitia.midi.share");

        View dialog = inflater.inflate(R.layout.dialog_encode, container);

        TextView title = dialog.findViewById(R.id.encode_title);

        title.setText(share ? R.string.share_midi_to_audio : R.string.convert_midi_to_audio);

        Application application = requireActivity().getApplication();
        InstrumentScreenState settings = ((MidiApplication) application).settings;
        ClassPreference preference = share ? settings.encoderConfigurationShare : settings.encoderConfigurationSave;
        List<MidiEncoderConfiguration$EncoderConfiguration> encoderConfigurations = EncoderRegistry.configurations.values();

        // A stored configuration that is no longer among the registered ones is replaced by the
        // default before it is applied.
        if (!encoderConfigurations.contains(preference.value))
            preference.resetToDefault();

        codecSpinner = dialog.findViewById(R.id.codec_spinner);
        // Rows come from the keys of EncoderRegistry.configurations in their iteration order, each
        // turned into a label by EncoderLabelFunction created with 0.
        ArrayAdapter codecAdapter = new ArrayAdapter<>(
                requireContext(), android.R.layout.simple_spinner_item, (List) EncoderRegistry.configurations.keySet().stream().map(new EncoderLabelFunction(0, this)).collect(Collectors.toList())
        );
        codecAdapter.setDropDownViewResource(R.layout.spinner_drawer_dropdown_item);
        codecSpinner.setAdapter(codecAdapter);
        // The trailing 0 here and 1 below tell the shared listener class which spinner it serves.
        codecSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, preference, 0));

        codecParamSpinner = dialog.findViewById(R.id.codec_param_spinner);
        // Starts empty; applyConfiguration fills it with the options for the selected codec.
        codecParamAdapter = new ArrayAdapter<MidiEncoderConfiguration$EncoderConfiguration>(
                requireContext(), android.R.layout.simple_spinner_item
        );
        codecParamAdapter.setDropDownViewResource(R.layout.spinner_drawer_dropdown_item);
        codecParamSpinner.setAdapter(codecParamAdapter);
        codecParamSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, preference, 1));

        // Must run after both spinners and their adapters exist, since it selects rows in both.
        applyConfiguration((MidiEncoderConfiguration$EncoderConfiguration) preference.value);

        View dialogButton;

        dialogButton = dialog.findViewById(R.id.encode_ok);
        dialogButton.setOnClickListener(new EncodeClickListener(this, preference, share));

        dialogButton = dialog.findViewById(R.id.encode_cancel);
        dialogButton.setOnClickListener(new IdClickListener(7, this));

        return dialog;
    }

    public final void applyConfiguration(MidiEncoderConfiguration$EncoderConfiguration configuration) {

        MidiEncoderConfiguration$EncoderCodec encoderCodec = configuration.encoderCodec;

        // This index comes from EncoderRegistry.codecs, while the spinner rows come from the
        // configuration map's keys. Both must list the codecs in the same order for the right row
        // to be selected.
        codecIndex = EncoderRegistry.codecs.indexOf(encoderCodec);

        codecSpinner.setSelection(codecIndex);

        List<MidiEncoderConfiguration$EncoderConfiguration> codecOptions = new MultimapValueList(EncoderRegistry.configurations, encoderCodec);

        // Cleared first so that switching codec replaces the parameter rows instead of adding to
        // them.
        codecParamAdapter.clear();
        codecParamIndex = codecOptions.indexOf(configuration);

        // For FLAC the parameter spinner is hidden and left empty. Other codecs get one label per
        // configuration, and the current one is selected.
        if (encoderCodec != MidiEncoderConfiguration$EncoderCodec.ENCODER_FLAC) {
            codecParamAdapter.addAll((Collection) codecOptions.stream().map(new EncoderLabelFunction(1, this)).collect(Collectors.toList()));

            codecParamSpinner.setSelection(codecParamIndex);
            codecParamSpinner.setVisibility(View.VISIBLE);
        } else {
            codecParamSpinner.setVisibility(View.GONE);
        }
    }
}
