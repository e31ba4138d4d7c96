/*
 * Receives BASS sync callbacks for a MIDI player and applies them to the player's per-channel
 * state. The sync type chosen at construction selects the handler, and p3 carries the packed event
 * data. Bank MSB and LSB syncs store bank bytes that a later program change combines into a
 * MidiPatch. Note, patch and mode changes are also reported through the player's MidiPlayerService
 * when one is set.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;

public final class MidiSyncHandler implements BASS.SYNCPROC {

    public final int syncType;
    public final MidiPlayerImpl player;

    public MidiSyncHandler(MidiPlayerImpl player, int syncType) {
        this.syncType = syncType;
        this.player = player;
    }

    @Override
    public final void SYNCPROC(int p1, int p2, int p3, Object p4) {
        // Any sync type other than 0 to 7 is treated as a control change. Cases 3 and the default
        // cast p4 to MidiAudioControl, so those syncs must be set up with such an object.
        switch (this.syncType) {
            case 0:
                processNoteEvent(p3);
                break;
            case 1:
                processSystemOverride(p3);
                break;
            case 2:
                processNrpnChange(p3);
                break;
            case 3:
                processRpnChange(p3, (MidiAudioControl) p4);
                break;
            case 4:
                processModeChange(p3);
                break;
            case 5:
                processPatchChange(p3);
                break;
            case 6:
                processBankMsb(p3);
                break;
            case 7:
                processBankLsb(p3);
                break;
            default:
                processCcChange(p3, (MidiAudioControl) p4);
                break;
        }
    }

    private void processNoteEvent(int p1) {
        // The channel is bits 16-23, velocity bits 8-15 and the note bits 0-6. Example: 0x00023C64
        // gives channel 2, velocity 0x3C (60) and note 0x64 (100).
        int channel = ((p1 >> 16) & 0xff);
        byte velocity = (byte) (p1 >> 8);
        byte note = (byte) (p1 & 0x7f);
        // Notes on channels beyond channelCount, or any note while notesSuppressed is set, are
        // neither logged nor reported.
        if (channel < this.player.channelCount && !this.player.notesSuppressed) {
            if (DebugFlags.enabled) {
                Log.v(this.player.tag, "Note:" + channel + "," + note + "," + velocity);
            }
            MidiPlayerService bridge = this.player.player2;
            // Both the service and its observer may be null; the event is only built when both
            // exist.
            if (bridge != null) {
                MidiPlayerController controller = bridge.observer;
                if (controller != null) {
                    controller.onPlayerChanged(new NoteEvent((byte) channel, note, velocity));
                }
            }
        }
    }

    private void processSystemOverride(int p1) {
        if (DebugFlags.enabled) {
            Log.v(this.player.tag, "System override: " + p1);
        }
        // Reapplies the program and every MidiAudioControl override on every channel, in that
        // order per channel.
        for (int channel = 0; channel < this.player.channelCount; channel++) {
            this.player.applyProgram(channel);
            for (MidiAudioControl midiAudioControl : MidiAudioControl.values()) {
                this.player.applyControlOverride(channel, midiAudioControl);
            }
        }
    }

    private void processNrpnChange(int p1) {
        int channel = (p1 >> 16) & 0xFF;
        // Channels at or above channelCount are ignored, as in the handlers below.
        if (channel < this.player.channelCount) {
            this.player.applyProgram(channel);
        }
    }

    private void processRpnChange(int p1, MidiAudioControl midiAudioControl) {
        int channel = (p1 >> 16) & 0xFF;
        if (channel < this.player.channelCount) {
            this.player.applyControlOverride(channel, midiAudioControl);
        }
    }

    private void processModeChange(int p1) {
        MidiMode mode;
        MidiPlayerImpl midiPlayerImpl = this.player;
        // Codes 1 to 4 map to GM, GM2, XG and GS; any other code becomes NONE.
        switch (p1) {
            case 1:
                mode = MidiMode.GM;
                break;
            case 2:
                mode = MidiMode.GM2;
                break;
            case 3:
                mode = MidiMode.XG;
                break;
            case 4:
                mode = MidiMode.GS;
                break;
            default:
                mode = MidiMode.NONE;
                break;
        }
        // The mode is stored before the service is told, so onModeChanged can read the new value.
        midiPlayerImpl.mode = mode;
        if (DebugFlags.enabled) {
            Log.d(this.player.tag, "MIDI mode:" + this.player.mode);
        }
        MidiPlayerService bridge = this.player.player2;
        if (bridge != null) {
            bridge.onModeChanged();
        }
    }

    private void processPatchChange(int p1) {
        int channel = (p1 >> 16) & 0xFF;
        // Only the low 8 bits are used for the program; bits 8-15 are ignored.
        byte program = (byte) (p1 & 0xFF);
        if (channel < this.player.channelCount) {
            ChannelState channelState = this.player.channelStates[channel];
            // The bank bytes come from earlier bank MSB and LSB syncs on this channel, so they
            // must arrive before the program change to take effect.
            MidiPatch midiPatch = new MidiPatch(program, channelState.bankMsb, channelState.bankLsb);
            channelState.patch = midiPatch;
            if (DebugFlags.enabled) {
                Log.d(this.player.tag, "Program:" + channel + "," + midiPatch);
            }
            MidiPlayerService bridge = this.player.player2;
            if (bridge != null) {
                MidiPlayerController controller = bridge.observer;
                if (controller != null) {
                    controller.onPlayerChanged(new MidiPatchMessage((byte) channel, midiPatch));
                }
            }
        }
    }

    private void processBankMsb(int p1) {
        int channel = (p1 >> 16) & 0xFF;
        int msb = p1 & 0xFF;
        if (channel < this.player.channelCount) {
            // The cast keeps the low 8 bits; values above 127 become negative bytes.
            byte msbByte = (byte) msb;
            if (DebugFlags.enabled) {
                Log.d(this.player.tag, "Bank:" + channel + "," + msbByte);
            }
            this.player.channelStates[channel].bankMsb = msbByte;
        }
    }

    private void processBankLsb(int p1) {
        int channel = (p1 >> 16) & 0xFF;
        int lsb = p1 & 0xFF;
        if (channel < this.player.channelCount) {
            byte lsbByte = (byte) lsb;
            if (DebugFlags.enabled) {
                Log.d(this.player.tag, "Bank LSB:" + channel + "," + lsbByte);
            }
            this.player.channelStates[channel].bankLsb = lsbByte;
        }
    }

    private void processCcChange(int p1, MidiAudioControl parameter) {
        int channel = (p1 >> 16) & 0xFF;
        // The value is the low 16 bits and the channel bits 16-23, so they do not overlap.
        int value = BASS.Utils.LOWORD(p1);
        if (channel < this.player.channelCount) {
            if (DebugFlags.enabled) {
                Log.v(this.player.tag, "Control " + parameter + ":" + channel + "," + value);
            }
            // Values are indexed by the control's enum ordinal, so controlValues needs at least
            // one slot per MidiAudioControl.
            this.player.channelStates[channel].controlValues[parameter.ordinal()] = value;
        }
    }
}
