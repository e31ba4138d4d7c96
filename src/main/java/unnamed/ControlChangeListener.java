/*
 * Routes UI control events for one MIDI channel to the player engine, with controlType choosing
 * what each callback does. Every call reads the channel from channelState.selectedProgram and
 * reaches the engine through synthHost.playerEngine, which may be null; engine calls are then
 * skipped, though view refreshes may still run. onControlValueChanged sets pan, chorus or reverb.
 * setActive toggles solo or swaps the channel's program. applyCurrentPatch resets the channel or
 * copies its patch to the other channels.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;

public final class ControlChangeListener
        implements InputCallback, ActiveStateListener {
    public final int controlType;

    public ControlChangeListener(RightNavigationChannel pageChannel,
                                 MidiPlayerController midiController,
                                 int i) {
        this.controlType = i;
        this.channelState = pageChannel;
        this.synthHost = midiController;
    }

    /**
     * Applies num to the selected channel as pan when controlType is 1, as chorus when it is 2,
     * and as reverb for any other type, 0 and 5 included; nothing happens while host.playerEngine
     * is null.
     */
    public void onControlValueChanged(Integer num) {
        int i = this.controlType;

        MidiPlayerController host = this.synthHost;

        RightNavigationChannel channelState = this.channelState;

        switch (i) {
            case 1:
                MidiPlayerService engine = host.playerEngine;
                if (engine != null) {
                    engine.setControl(
                            channelState.selectedProgram,
                            MidiAudioControl.PAN,
                            num);
                    return;
                }
                return;
            case 2:
                MidiPlayerService engine2 = host.playerEngine;

                if (engine2 != null) {
                    engine2.setControl(
                            channelState.selectedProgram,
                            MidiAudioControl.CHORUS,
                            num);
                    return;
                }
                return;
            default:
                MidiPlayerService engine3 = host.playerEngine;

                if (engine3 != null) {
                    engine3.setControl(
                            channelState.selectedProgram,
                            MidiAudioControl.REVERB,
                            num);
                    return;
                }
                return;
        }
    }

    /**
     * Type 5 toggles solo for the selected channel. Every other type sets the channel's program to
     * lastPatch when z is true and to null when it is false, but only while activeAdapter is set.
     * Both paths need a synth config, and both refresh the view even when playerEngine is null.
     */
    @Override
    public void setActive(boolean z) {
        MidiPlayerController synthController;
        int sp;
        MidiPlayerService engine;

        MidiPlayerService engine1;
        MidiPatch patch;

        switch (this.controlType) {
            default:
                if (this.channelState.activeAdapter != null) {
                    synthController = this.synthHost;
                    if (synthController.getSynthConfig() != null) {
                        sp = this.channelState.selectedProgram;
                        patch = z ? this.channelState.lastPatch : null;
                        engine1 = synthController.playerEngine;
                        if (engine1 != null) {
                            engine1.setProgram(sp, patch);
                        }
                        this.channelState.updateView();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                synthController = this.synthHost;
                if (synthController.getSynthConfig() != null) {
                    sp = this.channelState.selectedProgram;
                    engine = synthController.playerEngine;
                    if (engine != null) {
                        engine.setChannelSolo(sp, z);
                    }
                    // Turning solo on also clears mute, in both the toggle and the engine, so a
                    // soloed channel is not left silent; turning solo off leaves mute as it was.
                    if (z) {
                        this.channelState.muteToggle.setChecked(false);
                        engine = synthController.playerEngine;
                        if (engine != null) {
                            engine.setChannelMuted(
                                    this.channelState.selectedProgram,
                                    false);
                        }
                    }
                    this.channelState.updateView();
                    return;
                }
                return;
        }
    }

    /**
     * Type 0 resets the selected channel, empties the bound service's UI values and refreshes it.
     * Other types copy the selected channel's patch to the remaining channels.
     */
    @Override
    public void applyCurrentPatch(DialogInterface2 dialogInterface2) {
        SoundFontConfig config;
        boolean[] fixedChannels;
        int sp;
        MidiPatch patch;
        MidiPlayerService engine;
        int i = 0;
        MidiService service;
        ServiceBinder binder;
        switch (this.controlType) {
            case 0:
                sp = this.channelState.selectedProgram;
                engine = this.synthHost.playerEngine;
                if (engine != null) {
                    engine.resetChannel(sp);
                }
                binder = this.synthHost.boundService;
                if (binder != null) {
                    service = binder.service;
                    // The values are emptied before refresh() so that the refresh sees the cleared
                    // state.
                    service.uiState.values = new Object[0];
                    service.refresh();
                }
                this.channelState.updateView();
                return;
            default:
                config = this.synthHost.getSoundFontConfig();
                if (config != null) {
                    AudioChannel midiAudioChannel = this.synthHost.getAudioSource();
                    if (midiAudioChannel instanceof BassMidiStream) {
                        BassMidiStream sFMidi = (BassMidiStream) midiAudioChannel;
                        fixedChannels = sFMidi.drumChannels;
                        sp = this.channelState.selectedProgram;
                        // sp must be a valid index into config.patches, and drumChannels must hold
                        // at least channelCount entries; otherwise the array access throws.
                        patch = config.patches[sp];
                        // With channelCount 16, selected program 3 and only drumChannels[9] set,
                        // channels 0–2, 4–8 and 10–15 get the patch; the drum channel and the
                        // source channel are skipped.
                        for (; i < sFMidi.channelCount; i++) {
                            if (!fixedChannels[i]) {
                                if (i != this.channelState.selectedProgram) {
                                    engine = this.synthHost.playerEngine;
                                    if (engine != null) {
                                        engine.setProgram(i, patch);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    public final MidiPlayerController synthHost;
    public final RightNavigationChannel channelState;
}
