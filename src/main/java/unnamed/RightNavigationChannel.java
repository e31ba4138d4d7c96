/*
 * Drives the drawer panel for one MIDI channel. It reads the controller's audio source and
 * SoundFont configuration, pushes the per-channel values into toggles, sliders and the transpose
 * control, and lists selectable instruments in an expandable list. updateView is the single
 * refresh path, run from the constructor and after each list click. It rebuilds the list adapters
 * only when the MIDI mode or the mapping id changes, and caches both values in lastMode and
 * lastMappingId. A click on a list child selects or clears an instrument and sends the resulting
 * patch to the player service. selectedProgram and lastPatch survive recreation through saveState
 * and the constructor's bundle read.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.SoundFontMapping;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.midiprogram.MidiProgram;
import it.selvitia.midi.play.MidiAudioControl;
import it.selvitia.midi.play.SoundFontPreset;

import java.util.Objects;

/**
 * Registered in the constructor as the list's own child-click listener.
 */
public final class RightNavigationChannel extends ControlsPanel implements ExpandableListView.OnChildClickListener {


    public final ExpandableListView programList;
    /**
     * Compared with the audio source id in updateView; when the two differ, the drawer closes
     * instead of refreshing.
     */
    public int channel;
    /**
     * Starts null, so the first refresh that finds a mapping always builds the adapters and labels
     * the mode button.
     */
    public MidiMode lastMode;
    /**
     * Holds the id of the mapping the current adapters were built for, and is -1 until the first
     * build.
     */
    public int lastMappingId = -1;

    // One of the adapter below
    public ArrayAdapterBase activeAdapter;

    // All MIDI programs
    public MidiProgramListAdapter programAdapter;
    /**
     * Built with the drum flag set; updateView picks it over programAdapter when the channel is a
     * drum channel.
     */
    public MidiProgramListAdapter drumProgramAdapter;

    // MIDI programs available in the SoundFont mapping
    public MidiProgramListAdapter mappedProgramAdapter;
    /**
     * Both mapped adapters are null when the mapping has no presets.
     */
    public MidiProgramListAdapter mappedDrumAdapter;

    // SoundFont presets
    public ProgramListAdapter soundFontAdapter;
    /**
     * Both preset adapters are likewise null when the mapping has no presets.
     */
    public ProgramListAdapter drumSoundFontAdapter;

    public final TextView channelNumberText;
    public final TextView instrumentText;
    public final ToggleImageButton resetButton;
    public final ToggleImageButton copyToAllButton;
    public final ToggleSliderBinding muteToggle;
    public final ToggleSliderBinding soloToggle;
    public final ToggleSliderBinding setInstrumentToggle;
    public final MaterialButtonToggleGroup instrumentModeGroup;
    public final MaterialButton allInstrumentsButton;
    public final NumberInputPresenter volumeControl;
    public final AudioSliderControl panControl;
    public final AudioSliderControl chorusControl;
    public final AudioSliderControl reverbControl;
    public final TransposeControl transposeControl;
    /**
     * A format string filled with selectedProgram + 1 for the panel and slider titles.
     */
    public final String channelTitleFormat;
    /**
     * Shown in colorDisabled when no instrument description is available.
     */
    public final String defaultInstrumentLabel;
    public final int colorText;
    public final int colorError;
    public final int colorDisabled;

    // Saved in the instance state bundle
    public int selectedProgram;
    /**
     * Keeps the last non-null patch seen in the config or chosen in the list. It stays set after
     * the channel's patch is cleared, so the set-instrument toggle stays enabled.
     */
    public MidiPatch lastPatch;

    /**
     * Looks views up in the activity's layout, so they must already exist there. The constructor
     * ends with updateView, which may close the drawer at once if the current source does not
     * match.
     */
    public RightNavigationChannel(MidiActivityMain main, MidiPlayerController controller, Bundle savedInstanceState) {
        super(main, controller, R.id.nav_channel);

        Resources res = main.getResources();

        programList = main.findViewById(R.id.midi_program_list);
        programList.addHeaderView(LayoutInflater.from(main).inflate(R.layout.nav_right_channel_header, programList, false));
        programList.setOnChildClickListener(this);

        channelNumberText = main.findViewById(R.id.channel_n);
        instrumentText = main.findViewById(R.id.instrument_text);
        resetButton = new ToggleImageButton(main.findViewById(R.id.channel_reset), R.drawable.baseline_settings_backup_restore_24, 0, R.string.midi_reset);
        // Each ControlChangeListener in this constructor receives a distinct integer from 0 to 6.
        resetButton.listener = new ControlChangeListener(this, controller, 0);
        copyToAllButton = new ToggleImageButton(main.findViewById(R.id.copy_to_all), R.drawable.baselinex_arrow_split_horizontal_24, 0, R.string.program_copy_to_all);
        copyToAllButton.listener = new ControlChangeListener(this, controller, 4);
        muteToggle = new ToggleSliderBinding((CompoundButton) main.findViewById(R.id.mute), true, new ChannelValueListener(this, controller));
        soloToggle = new ToggleSliderBinding((CompoundButton) main.findViewById(R.id.solo), true, new ControlChangeListener(this, controller, 5));
        setInstrumentToggle = new ToggleSliderBinding((CompoundButton) main.findViewById(R.id.set_instrument), true, new ControlChangeListener(this, controller, 6));
        instrumentModeGroup = main.findViewById(R.id.instrument_selection_mode_group);
        instrumentModeGroup.addOnButtonCheckedListener(new InstrumentFilterListener(this));
        allInstrumentsButton = main.findViewById(R.id.button_instrument_all);
        // The value runs from 0 to AudioVolumeUtils.DEFAULT.maxValue and is shown through "%d%%",
        // so 100 reads "100%".
        volumeControl = new NumberInputPresenter(main, main.findViewById(R.id.volume),
                main.findViewById(R.id.volume_seek_bar),
                main.findViewById(R.id.volume_percent_text),
                R.drawable.baseline_volume_up_30,
                R.string.program_volume,
                0,
                AudioVolumeUtils.DEFAULT.maxValue,
                1, 100,
                "000%",
                "%d%%",
                null,
                "%",
                new ChannelValueListener(this, controller)
        );
        panControl = new AudioSliderControl(
                main,
                main.findViewById(R.id.pan_button),
                main.findViewById(R.id.pan_seek_bar),
                main.findViewById(R.id.pan_text),
                "PAN",
                "PAN",
                MidiAudioControl.PAN,
                new SliderLabelFormatter(23),
                new ControlChangeListener(this, controller, 1),
                new SliderCallback(27, this));
        chorusControl = new AudioSliderControl(
                main,
                main.findViewById(R.id.chorus_button),
                main.findViewById(R.id.chorus_seek_bar),
                main.findViewById(R.id.chorus_text),
                "CHORUS",
                "CHORUS",
                MidiAudioControl.CHORUS,
                new SliderLabelFormatter(23),
                new ControlChangeListener(this, controller, 2),
                new SliderCallback(27, this));
        reverbControl = new AudioSliderControl(
                main,
                main.findViewById(R.id.reverb_button),
                main.findViewById(R.id.reverb_seek_bar),
                main.findViewById(R.id.reverb_text),
                "REVERB",
                "REVERB",
                MidiAudioControl.REVERB,
                new SliderLabelFormatter(23),
                new ControlChangeListener(this, controller, 3),
                new SliderCallback(27, this));

        // Equalize the width of the MIDI control labels
        MeasuredLabel[] equalizedLabels = new MeasuredLabel[]{
                (SliderTextLabel) panControl.label,
                (SliderTextLabel) chorusControl.label,
                (SliderTextLabel) reverbControl.label};
        {
            // Takes the widest measured label and gives it to all three label views, so the
            // sliders line up; widths 40, 65 and 52 all become 65.
            int max = 0;

            for (MeasuredLabel s : equalizedLabels) {
                int w = s.width;
                if (max < w) {
                    max = w;
                }
            }

            for (MeasuredLabel s : equalizedLabels) {
                ((TextView) s.view).setWidth(max);
            }
        }

        transposeControl = new TransposeControl(
                main,
                new TransposeListener(this, controller),
                new TransposeStepListener(this, controller),
                new TransposeCallback(27, this),
                R.id.transpose_channel,
                R.id.midi_transpose_channel_text,
                R.id.transpose_channel_up,
                R.id.transpose_channel_down
        );
        channelTitleFormat = res.getString(R.string.channel_n);
        defaultInstrumentLabel = "(" + res.getString(R.string.default_instrument) + ")";
        colorText = main.getColor(R.color.navigation_text);
        colorError = main.getColor(R.color.navigation_text_error);
        colorDisabled = main.getColor(R.color.navigation_text_disabled);

        // Without a bundle, both fields keep their defaults of 0 and null. getParcelable gives
        // null when lastPatch was never written.
        if (savedInstanceState != null) {
            // Read the saved state
            selectedProgram = savedInstanceState.getInt("right_navigation_program_channel");
            lastPatch = savedInstanceState.getParcelable("right_navigation_program_last");
        }

        updateView();
    }

    @Override
    public final void saveState(Bundle savedInstanceState) {
        savedInstanceState.putInt("right_navigation_program_channel", selectedProgram);
        // Only a non-null patch is written, so a restore reads null for the absent key.
        if (lastPatch != null) {
            savedInstanceState.putParcelable("right_navigation_program_last", lastPatch);
        }
    }

    @Override
    public final void updateView() {
        AudioChannel audioChannel = controller.getAudioSource();
        // instanceof is also false for a null source, so having no source closes the drawer too.
        if (!(audioChannel instanceof BassMidiStream) || audioChannel.id != channel) {
            // No MIDI stream for this channel
            activity.rightDrawer.close(true);
            return;
        }

        // For example, selectedProgram 9 is shown as 10, and the same text becomes each slider's
        // title.
        String channelNumber = String.format(channelTitleFormat, selectedProgram + 1);
        channelNumberText.setText(channelNumber);
        volumeControl.title = channelNumber;
        panControl.title = channelNumber;
        chorusControl.title = channelNumber;
        reverbControl.title = channelNumber;

        BassMidiStream midiStream = (BassMidiStream) audioChannel;

        SoundFontConfig sf = controller.getSoundFontConfig();
        // Without a SoundFont configuration only the titles are refreshed, and every other view
        // keeps its old value.
        if (sf == null) {
            return;
        }

        // Simple value data
        muteToggle.setChecked(sf.muted.get(selectedProgram));
        soloToggle.setChecked(sf.solo.get(selectedProgram));
        volumeControl.setValue(sf.levels[selectedProgram], null);
        panControl.update(selectedProgram, midiStream, sf);
        chorusControl.update(selectedProgram, midiStream, sf);
        reverbControl.update(selectedProgram, midiStream, sf);

        // Decides between the drum and melodic adapters and disables transposing and copy-to-all.
        // Like every per-channel array here, it is indexed by selectedProgram.
        boolean isDrum = midiStream.drumChannels[selectedProgram];

        // MIDI mode current and requested
        MidiMode modeCurr = midiStream.midiMode;
        SoundFontMapping mappingNext = null;
        SoundFontSetupState pendingOverlay = controller.getPendingOverlay();
        if (pendingOverlay != null) {
            mappingNext = pendingOverlay.mapping;
        }

        // With no pending overlay, or no mapping in it, the adapters, list selection, instrument
        // text, transpose and reset state are left as they were.
        if (mappingNext != null) {

            // mode at the menu button
            boolean hasPresetMapping = !mappingNext.presetMap.isEmpty();
            if (lastMode != modeCurr) {
                if (DebugFlags.enabled) {
                    Log.d("RightNavigationChannel", "Mode change to " + modeCurr);
                }
                allInstrumentsButton.setText(modeCurr.name);
            }

            // recreate adapter when changing mode or mapping
            if (lastMode != modeCurr || lastMappingId != mappingNext.id) {
                if (DebugFlags.enabled) {
                    Log.d("RightNavigationChannel", "Recreating the list adapters with mode=" + modeCurr + ", mapping=" + mappingNext);
                }

                activeAdapter = null;
                lastMappingId = mappingNext.id;

                if (!hasPresetMapping) {
                    programAdapter = new MidiProgramListAdapter(activity, modeCurr, false, null, false);
                    drumProgramAdapter = new MidiProgramListAdapter(activity, modeCurr, true, null, false);
                    mappedProgramAdapter = mappedDrumAdapter = null;
                    soundFontAdapter = drumSoundFontAdapter = null;
                } else {
                    programAdapter = new MidiProgramListAdapter(activity, modeCurr, false, mappingNext, false);
                    drumProgramAdapter = new MidiProgramListAdapter(activity, modeCurr, true, mappingNext, false);
                    mappedProgramAdapter = new MidiProgramListAdapter(activity, modeCurr, false, mappingNext, true);
                    mappedDrumAdapter = new MidiProgramListAdapter(activity, modeCurr, true, mappingNext, true);
                    soundFontAdapter = ProgramListAdapter.create(activity, mappingNext, modeCurr, false);
                    drumSoundFontAdapter = ProgramListAdapter.create(activity, mappingNext, modeCurr, true);
                }

            }
            // Stored only after both comparisons above, so each of them still sees the previous
            // mode.
            lastMode = modeCurr;

            // mode from the menu button
            int instrumentSelectionMode = (Integer) settings.programSelectionMode.value; // 0: all, 1: available, 2: SoundFont
            if (!hasPresetMapping) {
                // If we do not have a mapping, we only show the unmapped portion of programs
                // (otherwise it would be an empty view)
                instrumentModeGroup.clearChecked(); // uncheck all buttons
                instrumentModeGroup.setEnabled(false);
                instrumentModeGroup.setVisibility(View.GONE);
            } else {
                instrumentModeGroup.setEnabled(true);
                instrumentModeGroup.setVisibility(View.VISIBLE);
                // Any setting other than 0 or 1 checks the SoundFont button.
                switch (instrumentSelectionMode) {
                    case 0:
                        instrumentModeGroup.check(R.id.button_instrument_all);
                        break;
                    case 1:
                        instrumentModeGroup.check(R.id.button_instrument_avail);
                        break;
                    default:
                        instrumentModeGroup.check(R.id.button_instrument_sf);
                        break;
                }
            }

            boolean initAdapter = false;
            // Once chosen, the adapter is not chosen again here while mode and mapping stay the
            // same, even if the setting changes.
            if (activeAdapter == null) {
                initAdapter = true;

                // First time initializing the active adapter, choose one of the available ones
                if (!hasPresetMapping) {
                    activeAdapter = isDrum ? drumProgramAdapter : programAdapter;
                } else {
                    // The default branch covers SoundFont mode and any unexpected setting value.
                    switch (instrumentSelectionMode) {
                        case 1:
                            activeAdapter = isDrum ? mappedDrumAdapter : mappedProgramAdapter;
                            break;
                        case 0:
                            activeAdapter = isDrum ? drumProgramAdapter : programAdapter;
                            break;
                        default:
                            activeAdapter = isDrum ? drumSoundFontAdapter : soundFontAdapter;
                            break;
                    }
                }
                if (DebugFlags.enabled) {
                    Log.d("RightNavigationChannel", "Initializing program adapter to " + activeAdapter);
                }
            }
            // Also reattaches when the list holds a different adapter than activeAdapter. Setting
            // initAdapter then triggers the group and scroll reset.
            if (initAdapter || programList.getExpandableListAdapter() != activeAdapter) {
                if (DebugFlags.enabled) {
                    Log.d("RightNavigationChannel", "Setting program adapter to " + activeAdapter);
                }
                initAdapter = true;
                programList.setAdapter(activeAdapter);
            }

            if (initAdapter) {
                // Expand the only group, or collapse all of them
                int groupCount = activeAdapter.groups.size();
                // With zero groups nothing is collapsed and only the scroll runs.
                if (groupCount == 1) {
                    programList.expandGroup(0);
                } else {
                    for (int i = 0; i < groupCount; i++) {
                        programList.collapseGroup(i);
                    }
                }
                programList.smoothScrollToPositionFromTop(0, 0, 0);
            }

            MidiPatch selectedPatch = sf.patches[selectedProgram];
            SoundFontPreset selectedPreset = null;
            if (selectedPatch != null) {
                // A new preset object is built on every call, which is why the comparison below
                // uses Objects.equals rather than identity.
                selectedPreset = new SoundFontPreset(selectedPatch, modeCurr, isDrum);
            }

            // Look up the program of the selected patch
            MidiProgram midiProgram = null;
            if (selectedPatch != null) {
                MidiMode mode = lastMode;
                byte bankMsb = selectedPatch.bankMsb;
                // The patch counts as drum on a drum channel, or when the mode has a nonzero
                // drumMsb equal to the patch's bank MSB; drumMsb 120 with bankMsb 120 looks up the
                // drum key. A missing key leaves midiProgram null, which clears the list
                // selection.
                boolean drum = isDrum || (mode.drumMsb != 0 && mode.drumMsb == bankMsb);
                midiProgram = (MidiProgram) MidiProgram.programs.get(
                        MidiProgram.key(mode, drum, bankMsb, selectedPatch.bankLsb, selectedPatch.program));
            }
            if (activeAdapter instanceof MidiProgramListAdapter) {
                MidiProgramListAdapter adapter = (MidiProgramListAdapter) activeAdapter;
                // Program objects come from the shared MidiProgram.programs map, so an identity
                // check finds changes. setSelectedItem runs only when the selection differs.
                if (adapter.getSelectedItem() != midiProgram) {
                    adapter.setSelectedItem(midiProgram);
                }
            } else {
                ProgramListAdapter adapter = (ProgramListAdapter) activeAdapter;
                if (!Objects.equals(adapter.getSelectedItem(), selectedPreset)) {
                    adapter.setSelectedItem(selectedPreset);
                }
            }

            setInstrumentToggle.setChecked(selectedPatch != null);
            // Enabled while a patch is set or one is remembered in lastPatch.
            setInstrumentToggle.setEnabled(selectedPatch != null || lastPatch != null);
            if (selectedPatch != null) {
                lastPatch = selectedPatch;
            }
            copyToAllButton.setEnabled(!isDrum);

            // Current selected instrument
            ChannelDescription chInfo = Checks.describeInstrument(selectedPatch, modeCurr, isDrum, mappingNext);
            // A null description shows the default label in the disabled colour.
            if (chInfo == null) {
                instrumentText.setText(defaultInstrumentLabel);
                instrumentText.setTextColor(colorDisabled);
            } else {
                // The preset number and name are shown only for a SoundFont description in
                // SoundFont selection mode; otherwise the program name is shown, followed by its
                // number.
                if (chInfo.isSoundFont && instrumentSelectionMode == 2) {
                    instrumentText.setText((chInfo.isSoundFont ? Checks.formatPresetNumber(chInfo.presetNumber) : "") + " " + chInfo.getPresetName());
                } else {
                    instrumentText.setText(chInfo.getProgramName() + " " + Checks.formatProgramNumber(chInfo.programNumber));
                }
                // Highlight preset which could not be matched
                instrumentText.setTextColor(chInfo.isSoundFont && chInfo.matchedPreset == null ? colorError : colorText);
            }

            // The second argument is false on drum channels.
            transposeControl.setTranspose(sf.transposes[selectedProgram], !isDrum);

            // True only when every value checked here is at its default and no controller entry is
            // set. The reset button is then disabled, so it is enabled exactly when something
            // differs.
            boolean canReset =
                    !sf.muted.get(selectedProgram) &&
                            !sf.solo.get(selectedProgram) &&
                            sf.levels[selectedProgram] == 100 &&
                            sf.transposes[selectedProgram] == 0 &&
                            sf.patches[selectedProgram] == null;
            if (canReset) {
                // Any non-null controller entry counts as a change, whatever its value.
                Integer[] controllers = sf.controls[selectedProgram];
                for (Integer integer : controllers) {
                    if (integer != null) {
                        canReset = false;
                        break;
                    }
                }
            }
            resetButton.setEnabled(!canReset);
        }
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // No adapter exists until a mapping has been seen; returning false leaves the click
        // unhandled.
        if (activeAdapter == null) {
            return false;
        }

        long selectedId = activeAdapter.getCombinedChildId(groupPosition, childPosition);
        // -1 stands for no current selection. Comparing combined ids lets a click on the child
        // that is already selected clear it.
        long currentSelectedId = activeAdapter.selectedGroup == -1 && activeAdapter.selectedChild == -1 ? -1 : activeAdapter.getCombinedChildId(activeAdapter.selectedGroup, activeAdapter.selectedChild);

        if (selectedId == currentSelectedId) {

            // Toggle the selection off
            activeAdapter.selectedGroup = activeAdapter.selectedChild = -1;
            // Redraws the rows so the highlight follows the new group and child.
            activeAdapter.notifyDataSetChanged();

            MidiPlayerService service = controller.playerEngine;
            if (service != null) {
                // A null patch is sent to clear the channel's program. The call is skipped when
                // there is no player engine, while the list state still changes.
                service.setProgram(selectedProgram, null);
            }
            setInstrumentToggle.setChecked(false);

        } else {
            // Toggle the selection on
            activeAdapter.selectedGroup = groupPosition;
            activeAdapter.selectedChild = childPosition;
            activeAdapter.notifyDataSetChanged();

            // Dispatch the new value
            lastPatch = activeAdapter instanceof MidiProgramListAdapter ?
                    ((MidiProgram) ((MidiProgramListAdapter) activeAdapter).getSelectedItem()).patch :
                    ((SoundFontPreset) ((ProgramListAdapter) activeAdapter).getSelectedItem()).toPatch(lastMode);
            MidiPlayerService service = controller.playerEngine;
            if (service != null) {
                service.setProgram(selectedProgram, lastPatch);
            }
            setInstrumentToggle.setEnabled(true);
            setInstrumentToggle.setChecked(true);
        }

        // Re-runs the full refresh from the controller's state after the change.
        updateView();

        // true marks the click as handled.
        return true;
    }


}
