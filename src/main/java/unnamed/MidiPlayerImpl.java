/*
 * Drives a BASSMIDI stream as an AudioChannel. The constructor reads the stream's channel count,
 * sizes the per-channel patch, override and state arrays to it, and probes for one embedded
 * SoundFont. loadSoundFont assembles the font mapping array and hands it to the stream,
 * setSyncProcs registers the event handlers, and the apply methods push per-channel values back as
 * stream events. addExtraChannel must run before loadSoundFont, because only it sets extraChannels
 * and so enables the extra font mapping.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;
import it.selvitia.util.file.StorageItem;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MidiPlayerImpl extends AudioChannel {

    /**
     * Number of MIDI channels in this MIDI player
     */
    public final int channelCount;

    /**
     * Current MIDI mode. Default is {@link MidiMode#DEFAULT}
     */
    public MidiMode mode = MidiMode.DEFAULT;

    /**
     * This stream player channels initial patches
     */
    public final MidiPatch[] patches;

    // Additional channels, used by the extra SoundFont
    public int extraChannels;

    // Audio control overrides for each channel
    public final Integer[][] channelControlOverrides;

    public final ChannelState[] channelStates;

    public volatile MidiPlayerService player2;

    // While set, the notes played are not reported to the player's observer
    public volatile boolean notesSuppressed;

    public MidiPlayerImpl(int stream, boolean autoFree, StorageItem loadedItem) {
        super(stream, autoFree, loadedItem);

        // The attribute comes back as a float and is rounded. Every per-channel array below is
        // sized from this value and keeps that size, even after addExtraChannel raises the same
        // attribute.
        channelCount = Math.round(bassStream.getAttributeValue(73730).floatValue());
        patches = new MidiPatch[channelCount];

        // Holds one slot per channel and per MidiAudioControl constant, indexed by ordinal; a null
        // slot means no override for that control.
        channelControlOverrides = new Integer[channelCount][MidiAudioControl.values().length];

        channelStates = new ChannelState[channelCount];
        for (int i = 0; i < channelStates.length; i++) {
            channelStates[i] = new ChannelState();
        }

        // Check if a SoundFont is embedded
        BASSMIDI.BASS_MIDI_FONT[] fonts = new BASSMIDI.BASS_MIDI_FONT[1];
        if (DebugFlags.enabled) {
            Log.v("XBASSMIDI",
                "BASS_MIDI_StreamGetFonts() called with: handle = [" + stream + "], fonts = [" + fonts + "], count = [1]");
        }
        // Asks for at most one font, matching the one-element array; count tells whether fonts[0]
        // was filled.
        int count = BASSMIDI.BASS_MIDI_StreamGetFonts(stream, fonts, 1);
        if (DebugFlags.enabled) {
            StringUtil.logValue("BASS_MIDI_StreamGetFonts() returned: ", count, "XBASSMIDI");
        }
        // Wrapped only when the stream reported a font; here the result feeds the debug logging
        // alone.
        PresetGroup embeddedFont =
            (count > 0 ? new PresetGroup(fonts[0].font) : null);


        if (DebugFlags.enabled && embeddedFont != null) {
            Log.d(tag, "Found embedded SoundFont: " + embeddedFont.getName());
            Log.v(tag, "Presets: " + embeddedFont.presets.values().stream()
                .map(SoundFontPresetHolder::toString)
                .collect(Collectors.toList()));
        }
    }

    public synchronized void setPlayer2(MidiPlayerService player2) {
        this.setPlayer(player2);
        this.player2 = player2;
    }

    public final synchronized void setExclusiveKeys(int exclusiveKeys) {
        boolean res = bassStream.setAttribute(73745, exclusiveKeys);

        if (DebugFlags.enabled) {
            Log.d(tag, "Setting exclusive keys to " + exclusiveKeys + ", result=" + res);
        }
    }

    // Setup additional channels
    public final synchronized void addExtraChannel() {
        // channelCount is final, so this always targets channelCount + 1: repeated calls set the
        // same value and extraChannels stays 1. With 16 channels the attribute becomes 17; with
        // 128 the limit check returns and nothing changes.
        final int totalChannels = channelCount + 1;
        if (totalChannels > 128) {
            // Channel allocation limit reached
            return;
        }
        extraChannels = 1;
        bassStream.setAttribute(73730, totalChannels);
    }

    public final synchronized void setSampleInterpolationQuality(int quality) {
        boolean res = bassStream.setAttribute(73734, quality);

        if (DebugFlags.enabled) {
            Log.d(tag, "Setting samples interpolation quality to " + quality + ", result=" + res);
        }
    }

    /**
     * Builds a fresh list on each call and passes all of it to streamSetFonts, so each call must
     * carry the complete patch map and fonts.
     */
    public final synchronized void loadSoundFont(
        final Map patchMap,
        KindedHolder kindedHolder,
        PresetGroup baseSoundFont,
        PresetGroup extraSoundFont,
        boolean needsSampleLoading)
    {


        // A closed stream returns before anything is built, so fonts and samples are left as they
        // were.
        if (!isOpen()) {
            return; // No-op on closed stream!
        }

        if (DebugFlags.enabled) {
            Log.d(tag, "Setting SoundFont: " + patchMap);
            Log.d(tag, "baseFont=" + baseSoundFont + ", extraFont=" + extraSoundFont + ", preload=" + needsSampleLoading);
        }

        // Setup extra sound fonts
        final boolean preloadExtraFont = (extraChannels != 0 && extraSoundFont != null);

        // Entries reach the stream in this list's order: any override entries first, then the
        // extra-channel font, then the base font.
        List<BASSMIDI.BASS_MIDI_FONTEX2> fonts = new ArrayList<>();

        // The collector shares this list, so anything applyPatchOverride adds lands ahead of the
        // entries appended below.
        FontCollector fontCollector = new FontCollector(
            this, extraSoundFont, fonts);
        // Stream patches override
        for (Map.Entry patchOverride : (Set<Map.Entry>) patchMap.entrySet()) {
            kindedHolder.applyPatchOverride(patchOverride, fontCollector);
        }

        // Apply extra patch routes
        if (preloadExtraFont) {
            BASSMIDI.BASS_MIDI_FONTEX2 mappedExtMidiFont = new BASSMIDI.BASS_MIDI_FONTEX2();

            mappedExtMidiFont.font = extraSoundFont.fontHandle;
            mappedExtMidiFont.spreset = -1;
            mappedExtMidiFont.sbank = -1;
            mappedExtMidiFont.dpreset = -1;
            mappedExtMidiFont.dbank = 0;
            mappedExtMidiFont.dbanklsb = 0;
            // With -1 source preset and bank, the whole extra font is mapped onto the channels
            // past the original count only. With 16 original channels and one extra, this entry
            // covers channel 16 alone.
            mappedExtMidiFont.minchan = channelCount;
            mappedExtMidiFont.numchan = extraChannels;

            fonts.add(mappedExtMidiFont);
        }

        if (baseSoundFont != null) {
            BASSMIDI.BASS_MIDI_FONTEX2 mappedMidiFont = new BASSMIDI.BASS_MIDI_FONTEX2();

            mappedMidiFont.font = baseSoundFont.fontHandle;
            mappedMidiFont.spreset = -1;
            mappedMidiFont.sbank = -1;
            mappedMidiFont.dpreset = -1;
            mappedMidiFont.dbank = 0;
            mappedMidiFont.dbanklsb = 0;

            mappedMidiFont.minchan = 0;
            // Covers every channel including the extra one, for example 0 through 16 for 16 plus
            // one, and is appended last, after any entry for the same channels.
            mappedMidiFont.numchan = channelCount + extraChannels;

            fonts.add(mappedMidiFont);
        }

        // Set stream sound fonts
        BassMidi.streamSetFonts(handle, fonts.toArray(new BASSMIDI.BASS_MIDI_FONTEX2[0]), fonts.size());

        PresetGroup.releaseUnused();

        // Sample loading is skipped unless the caller asks for it; the fonts are set either way.
        if (needsSampleLoading) {
            BassMidi.streamLoadSamples(handle);
        }
    }


    /**
     * Builds nine fixed handler entries plus two per MidiAudioControl, then passes the list to the
     * superclass. Each MidiSyncHandler is told apart by its index from 0 to 8. gmPitchHandler and
     * patchHandler are each registered twice, tagged with param61 and with param65538 to match
     * that entry's event value.
     */
    @Override
    public final void setSyncProcs(List handlers) {
        Integer param65538 = 65538;
        Integer param61 = 61;
        MidiSyncHandler bassSyncHandler  = new MidiSyncHandler(this, 0);
        MidiSyncHandler gmPitchHandler   = new MidiSyncHandler(this, 1);
        MidiSyncHandler masterTmpHandler = new MidiSyncHandler(this, 2);
        MidiSyncHandler trackPitchHandler= new MidiSyncHandler(this, 3);
        MidiSyncHandler patchHandler     = new MidiSyncHandler(this, 4);
        MidiSyncHandler trackEventsMaskHandler = new MidiSyncHandler(this, 5);
        MidiSyncHandler bankLSBHandler   = new MidiSyncHandler(this, 6);
        MidiSyncHandler bankHandler      = new MidiSyncHandler(this, 7);

        MidiSyncHandler controlHandler = new MidiSyncHandler(this, 8);


        if (handlers == null) handlers = new ArrayList<>();

        handlers.addAll(Arrays.asList(
            new EventHandler2(65540, 1L, bassSyncHandler, null),
            new EventHandler2(1073807364, 61L, gmPitchHandler, param61),
            new EventHandler2(1073807364, 65538L, gmPitchHandler, param65538),
            new EventHandler2(1073807364, 2L, masterTmpHandler, null),
            new EventHandler2(65540, 61L, patchHandler, param61),
            new EventHandler2(65540, 65538L, patchHandler, param65538),
            new EventHandler2(65540, 2L, trackEventsMaskHandler, null),
            new EventHandler2(65540, 10L, bankLSBHandler, null),
            new EventHandler2(65540, 70L, bankHandler, null)));

        // For each control, one entry goes to trackPitchHandler and one to controlHandler, and
        // both carry the control constant as their data.
        for (final MidiAudioControl audioControl : MidiAudioControl.values()) {
            handlers.add(new EventHandler2(1073807364, audioControl.event, trackPitchHandler, audioControl));
            handlers.add(new EventHandler2(65540, audioControl.event, controlHandler, audioControl));
        }

        super.setSyncProcs(handlers);
    }


    @Override
    public final synchronized void close() {
        super.close();
        PresetGroup.releaseUnused();
    }

    public final synchronized void setVoicesLimit(int voicesLimit) {
        boolean res = bassStream.setAttribute(73731, voicesLimit);

        if (DebugFlags.enabled) {
            Log.d(tag, "Setting voices limit to " + voicesLimit + ", result=" + res);
        }
    }

    /**
     * Sends bankMsb, bankLsb and program in that order, so both bank values precede the program; a
     * null patch sends 0 for all three.
     */
    public final void applyPatch(int chan, MidiPatch patch) {

        BassMidi.streamEvent(handle, chan, 10, patch != null ? (int) patch.bankMsb : 0);
        BassMidi.streamEvent(handle, chan, 70, patch != null ? (int) patch.bankLsb : 0);
        BassMidi.streamEvent(handle, chan, 2, patch != null ? (int) patch.program : 0);
    }

    // apply audio control overrides to MIDI channel
    public final void applyControlOverride(int chan, MidiAudioControl controlId) {
        // chan must be below channelCount, the array length, or this throws; a control with no
        // stored value sends nothing.
        Integer controlValue = channelControlOverrides[chan][controlId.ordinal()];
        if (controlValue != null) {
            BassMidi.streamEvent(handle, chan, controlId.event, controlValue);

            if (DebugFlags.enabled) {
                Log.v(tag, "MIDI " + controlId + " on channel " + chan + " forced to " + controlValue);
            }
        }
    }

    // apply program override
    public final void applyProgram(int chan) {
        // Only channels with a stored patch get events; a null slot sends nothing.
        MidiPatch patch = patches[chan];
        if (patch != null) {
            applyPatch(chan, patch);

            if (DebugFlags.enabled) {
                Log.v(tag, "MIDI program on channel " + chan + " forced to " + patch);
            }
        }
    }
}
