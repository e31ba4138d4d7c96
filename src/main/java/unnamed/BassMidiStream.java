/*
 * Opens a MIDI file through BASSMIDI and, during construction, copies its event and marker tables
 * into Java-side timelines. These cover the MidiModeSetting series in tempoMap, timeMap,
 * per-channel program, control and drum state, key and time signatures, lyric, text and
 * sequencer-specific markers, and loop points. Afterwards timeMap converts between time and ticks.
 * seekTo turns a time into a tick and calls seekToTick, which moves the stream, repositions the
 * metronome and position syncs, and restores each channel's bank and patch. Metronome syncs are
 * tracked in metronomeSyncs, and changes to them are guarded by that list's lock.
 */
package unnamed;

import android.graphics.Point;
import android.util.Log;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;
import it.selvitia.midi.play.SoundException;
import it.selvitia.util.file.StorageItem;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BassMidiStream extends MidiPlayerImpl {
    /**
     * Tempo value that updateTempo sends before scaling; it starts at 500000 and seekTo replaces
     * it with the micros of the segment at the seek target.
     */
    public int tempoMicros = 500000;
    /**
     * Speed factor that updateTempo divides tempoMicros by; at 1.0 seekTo skips updateTempo, and
     * 2.0 halves the value sent.
     */
    public float tempoScale = 1.0f;

    public final float ppqn;
    public final TimeSeries tempoMap;
    public final int length;
    public final MidiFileTempo timeMap;
    public final MidiMode midiMode;
    public final MidiStateTimeline controllers;
    public final MidiNoteRanges events;
    /**
     * Indexed by MidiAudioControl ordinal; each holder's payload is a TimeSeries array with one
     * slot per channel, left null for channels with no events of that control.
     */
    public final KindedHolder[] controlEvents;
    public final ArrayList channels;
    /**
     * Per-channel flag read from the channel timeline at the middle tick, and in XG mode possibly
     * set from the first program bank instead.
     */
    public final boolean[] drumChannels;
    public final TimeSeries keySignatures;
    public final TimeSeries timeSignatures;
    public final byte[] trackName;
    public final LyricsParser markers;
    public final int[] markerPositions;
    public final int[] loopMarkerPositions;
    /**
     * For each sequencer-specific mark, its position when it decoded as a BassChordName, otherwise
     * -1.
     */
    public final int[] markerTypes;
    /**
     * Loop points converted to time by timeMap; each is null when no mark has exactly that text.
     */
    public final Long loopStart;
    public final Long loopEnd;
    public final long lengthMicros;

    /**
     * Channel the metronome plays on, -1 until setMetronome picks one.
     */
    public int metronomeChannel = -1;
    public MetronomeBeats metronome;
    /**
     * Incremented by every rescheduleMetronome; the value current at scheduling time is passed
     * into each MetronomeSyncCallback.
     */
    public int metronomeCounter = 0;
    /**
     * Handles of the metronome syncs currently set on the stream; the list also serves as the lock
     * for metronome changes.
     */
    public final ArrayList metronomeSyncs = new ArrayList();
    public volatile MidiPlayerService player3;

    public BassMidiStream(int handle, StorageItem storageItem) {
        super(handle, true, storageItem);
        try {
            // Length in ticks, in the same mode 2 unit that seekToTick passes to setPosition; the
            // field is an int, so anything above Integer.MAX_VALUE is rejected.
            long streamLength = BassLogger.getChannelLength(bassStream.stream.handle, 2);
            if (streamLength > Integer.MAX_VALUE) {
                throw new SoundException("Can't load MIDI file", -1);
            }
            this.length = (int) streamLength;
            this.ppqn = bassStream.getAttributeValue(73728);
            this.tempoMap = MidiModeSetting.fromEvents(readEvents(61), readEvents(65538));
            // Mode and drum flags are sampled at the midpoint of the song: a 9600-tick file uses
            // tick 4800, so a change near the start does not decide them.
            int middleTick = (int) (streamLength / 2);
            this.midiMode = ((MidiModeSetting) this.tempoMap.valueAt(middleTick)).mode;
            this.controllers = new MidiStateTimeline(this.channelCount, readEvents(10), readEvents(70), readEvents(2));
            this.timeMap = new MidiFileTempo(this.ppqn, readEvents(62));
            int i = this.channelCount;
            MidiNoteRanges bassChannelNoteSet;
            // Note events are copied only when their count is between 1 and 300000; otherwise the
            // note ranges are built from the channel count alone.
            int streamGetEvents = BassMidi.streamGetEvents(this.handle, 1, null);
            if (streamGetEvents <= 0 || streamGetEvents > 300000) {
                bassChannelNoteSet = new MidiNoteRanges(i);
            } else {
                BASSMIDI.BASS_MIDI_EVENT[] noteEvents = new BASSMIDI.BASS_MIDI_EVENT[streamGetEvents];
                BassMidi.streamGetEvents(this.handle, 1, noteEvents);
                bassChannelNoteSet = new MidiNoteRanges(i, noteEvents);
            }
            this.events = bassChannelNoteSet;
            this.controlEvents = new KindedHolder[MidiAudioControl.values().length];
            // For each control, events of its type are grouped into a per-channel TimeSeries keyed
            // by tick; a channel's series is created on its first event.
            for (MidiAudioControl control : MidiAudioControl.values()) {
                KindedHolder[] holders = this.controlEvents;
                int ordinal = control.ordinal();
                BASSMIDI.BASS_MIDI_EVENT[] controlEventList = readEvents(control.event);
                KindedHolder holder = new KindedHolder(20, new TimeSeries[this.channelCount]);
                for (BASSMIDI.BASS_MIDI_EVENT event : controlEventList) {
                    if (event != null) {
                        int chan = event.chan;
                        int tick = event.tick;
                        ControlValue value = new ControlValue(tick, event.param);
                        TimeSeries[] seriesByChannel = (TimeSeries[]) holder.payload;
                        TimeSeries channelSeries = seriesByChannel[chan];
                        if (channelSeries == null) {
                            channelSeries = new TimeSeries(null);
                            seriesByChannel[chan] = channelSeries;
                        }
                        channelSeries.entries.put(tick, value);
                    }
                }
                holders[ordinal] = holder;
            }
            // Events of type 6 become per-channel ChannelEvent lists, where a nonzero param means
            // enabled; setMetronome sends this same event type to the metronome channel.
            BASSMIDI.BASS_MIDI_EVENT[] channelEvents = readEvents(6);
            List perChannelEvents = new ArrayList(i);
            for (int channel = 0; channel < i; channel++) {
                perChannelEvents.add(new ArrayList());
            }
            for (BASSMIDI.BASS_MIDI_EVENT event : channelEvents) {
                ((ArrayList) perChannelEvents.get(event.chan)).add(new ChannelEvent(event.tick, event.param != 0));
            }
            ArrayList channelList = this.channels = new ArrayList(i);
            for (int channel = 0; channel < i; channel++) {
                // Channels whose index mod 16 is 9 (9, 25, ...) default to DRUM before any event;
                // all others default to MELODIC.
                channelList.add(new TimeSeries((List) perChannelEvents.get(channel), channel % 16 == 9 ? ChannelEvent.DRUM : ChannelEvent.MELODIC));
            }
            this.drumChannels = new boolean[this.channelCount];
            for (int channel = 0; channel < this.channelCount; channel++) {
                this.drumChannels[channel] = ((ChannelEvent) ((TimeSeries) this.channels.get(channel)).valueAt(middleTick)).enabled;
                // In XG mode, a channel not already flagged as drum becomes drum when the first
                // program entry at or after tick 0 has bank MSB 126 or 127; with no entry it stays
                // unflagged.
                if (this.midiMode == MidiMode.XG && !this.drumChannels[channel]) {
                    Map.Entry ceilingEntry = this.controllers.channelStates[channel].ceilingEntry(Integer.valueOf(0));
                    ProgramEntry programEntry;
                    if (ceilingEntry == null) {
                        programEntry = null;
                    } else {
                        programEntry = (ProgramEntry) ceilingEntry.getValue();
                    }
                    this.drumChannels[channel] = programEntry != null && (programEntry.msb == (byte) 127 || programEntry.msb == (byte) 126);
                }
            }
            BASSMIDI.BASS_MIDI_MARK[] readMarks = readMarks(5);
            KeySignatureEvent[] keySignatureEventArr = new KeySignatureEvent[readMarks.length];
            // Key signature marks hold two space-separated integers, so "-2 1" gives (-2, 1); a
            // missing part or a non-number falls back to (0, 0) at the same position.
            for (int index = 0; index < readMarks.length; index++) {
                try {
                    String[] split = readMarks[index].text.split(" ");
                    keySignatureEventArr[index] = new KeySignatureEvent(readMarks[index].pos, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                } catch (Exception e) {
                    keySignatureEventArr[index] = new KeySignatureEvent(readMarks[index].pos, 0, 0);
                }
            }
            this.keySignatures = new TimeSeries(keySignatureEventArr, KeySignatureEvent.DEFAULT);
            readMarks = readMarks(4);
            TimeSignatureEvent[] timeSignatureEventArr = new TimeSignatureEvent[readMarks.length];
            // Time signature marks are parsed as "n/d a b", so "3/4 24 8" gives 3, 4, 24, 8; any
            // parse failure uses 4, 4, 24, 8 instead.
            for (int index = 0; index < readMarks.length; index++) {
                String[] split2;
                try {
                    split2 = readMarks[index].text.split(" ");
                    String[] split3 = split2[0].split("/");
                    timeSignatureEventArr[index] = new TimeSignatureEvent(readMarks[index].pos, Integer.parseInt(split3[0]), Integer.parseInt(split3[1]), Integer.parseInt(split2[1]), Integer.parseInt(split2[2]));
                } catch (Exception e2) {
                    timeSignatureEventArr[index] = new TimeSignatureEvent(readMarks[index].pos, 4, 4, 24, 8);
                }
            }
            this.timeSignatures = new TimeSeries(timeSignatureEventArr, TimeSignatureEvent.DEFAULT);
            BASSMIDI.BASS_MIDI_MARKB trackMark = new BASSMIDI.BASS_MIDI_MARKB();
            if (DebugFlags.enabled) {
                Log.v("XBASSMIDI", "BASS_MIDI_StreamGetMark() called with: handle = [" + handle + "], type = [7], index = [0], mark = [" + trackMark + "]");
            }
            boolean hasTrackMark = BASSMIDI.BASS_MIDI_StreamGetMark(handle, 7, 0, trackMark);
            if (DebugFlags.enabled) {
                LogUtil.logBoolean("BASS_MIDI_StreamGetMark() returned: ", "XBASSMIDI", hasTrackMark);
            }
            // Only a type-7 mark from track 0 counts as the name; its bytes are cloned so the
            // field owns its own array.
            this.trackName = (hasTrackMark && trackMark.track == 0) ? (byte[]) trackMark.text.clone() : null;
            BASSMIDI.BASS_MIDI_MARKB[] lyricMarks = readMarksB(2);
            BASSMIDI.BASS_MIDI_MARKB[] textMarks = readMarksB(3);
            // Positions of the type-2 marks go to markerPositions and those of the type-3 marks to
            // loopMarkerPositions, in the order the stream returns them.
            this.markerPositions = new int[lyricMarks.length];
            for (int index = 0; index < lyricMarks.length; index++) {
                this.markerPositions[index] = lyricMarks[index].pos;
            }
            this.loopMarkerPositions = new int[textMarks.length];
            for (int index = 0; index < textMarks.length; index++) {
                this.loopMarkerPositions[index] = textMarks[index].pos;
            }
            BASSMIDI.BASS_MIDI_MARKB[] seqSpecMarks = readMarksB(10);
            ArrayList markerItems = new ArrayList();
            this.markerTypes = new int[seqSpecMarks.length];
            for (int index = 0; index < seqSpecMarks.length; index++) {
                BASSMIDI.BASS_MIDI_MARKB mark = seqSpecMarks[index];
                byte[] text = mark.text;
                // Variable-length prefix: x = bytes used, y = length of the data that follows
                Point point;
                // Reads up to four 7-bit groups, most significant first, continuing while the top
                // bit is set: 0x81 0x00 gives prefix 2 and length 128. Prefix plus length must
                // equal the whole text length, and a text too short to read ends in the catch,
                // giving null.
                try {
                    int prefixLength = 0;
                    int dataLength = 0;
                    while (true) {
                        if (prefixLength >= 4) {
                            throw new Exception("Wrong length");
                        }
                        byte value = text[prefixLength];
                        dataLength = dataLength << 7 | value & 0x7f;
                        prefixLength++;
                        if ((value & 0x80) == 0) {
                            if (prefixLength + dataLength != text.length) {
                                throw new Exception("Wrong text length");
                            }
                            point = new Point(prefixLength, dataLength);
                            break;
                        }
                    }
                } catch (Exception e3) {
                    if (DebugFlags.enabled) {
                        Log.w("MidiSeqSpec", "Error parsing length in " + Arrays.toString(text), e3);
                    }
                    point = null;
                }
                MarkerItem textMarkerItem;
                // A mark is taken as a chord name only when its data is exactly 7 bytes and the
                // first 3 equal the bytes of MarkerPatterns.patterns[0]; an out-of-range read is
                // caught and counts as no match.
                if (point != null) {
                    MarkerPattern pattern = MarkerPatterns.patterns[0];
                    byte[] markText = mark.text;
                    byte[] patternBytes = pattern.bytes;
                    Point content;
                    try {
                        content = null;
                        if (point.y == 7) {
                            int offset = point.x;
                            boolean matches = true;
                            for (int k = 0; k < 3; k++) {
                                if (markText[offset + k] != patternBytes[k]) {
                                    matches = false;
                                    break;
                                }
                            }
                            if (matches) {
                                content = new Point(point.x + 3, point.y - 3);
                            }
                        }
                    } catch (Exception e4) {
                        content = null;
                    }
                    if (content != null) {
                        textMarkerItem = new BassChordName(mark);
                    } else {
                        textMarkerItem = null;
                    }
                } else {
                    textMarkerItem = null;
                }
                // Marks that fail either check are kept as a plain MarkerItem, so markerItems gets
                // one entry per mark, in order.
                if (textMarkerItem == null) {
                    textMarkerItem = new MarkerItem(mark);
                }
                if (DebugFlags.enabled) {
                    Log.d("MidiSeqSpec", "Decoded " + textMarkerItem);
                }
                markerItems.add(textMarkerItem);
                this.markerTypes[index] = textMarkerItem instanceof BassChordName ? seqSpecMarks[index].pos : -1;
            }
            BASSMIDI.BASS_MIDI_MARKB[] cueMarks = readMarksB(1);
            this.markers = new LyricsParser(lyricMarks, textMarks, cueMarks, markerItems);
            readMarks = readMarks(0);
            int loopStartTick = -1;
            int loopEndTick = -1;
            // Only marks whose text is exactly loopStart or loopEnd count; when one appears more
            // than once, the last one read wins.
            for (BASSMIDI.BASS_MIDI_MARK mark : readMarks) {
                String text = mark.text;
                if (!text.equals("loopEnd")) {
                    if (text.equals("loopStart")) {
                        loopStartTick = mark.pos;
                    }
                } else {
                    loopEndTick = mark.pos;
                }
            }
            this.loopStart = loopStartTick != -1 ? Long.valueOf(this.timeMap.timeAtTick(loopStartTick)) : null;
            this.loopEnd = loopEndTick != -1 ? Long.valueOf(this.timeMap.timeAtTick(loopEndTick)) : null;
            // Holds timeAtTick of the tick length, the same unit getPositionMicros returns. This
            // is the value getChannelLength reports.
            this.lengthMicros = this.timeMap.timeAtTick(this.length);
            // Each listener gets its own kind. The nine registrations reuse the event and mark
            // types read above: modeListener serves both types that built tempoMap, and
            // signatureListener serves both signature mark types.
            MidiSyncListener modeListener = new MidiSyncListener(this, 0);
            MidiSyncListener tempoMixListener = new MidiSyncListener(this, 1);
            MidiSyncListener tempoListener = new MidiSyncListener(this, 2);
            MidiSyncListener signatureListener = new MidiSyncListener(this, 3);
            MidiSyncListener lyricListener = new MidiSyncListener(this, 4);
            MidiSyncListener textListener = new MidiSyncListener(this, 5);
            MidiSyncListener seqSpecListener = new MidiSyncListener(this, 6);
            setSyncProcs(new ArrayList(Arrays.asList(new EventHandler2[]{new EventHandler2(1073807364, 61L, modeListener, Integer.valueOf(61)), new EventHandler2(1073807364, 65538L, modeListener, Integer.valueOf(65538)), new EventHandler2(1073807364, 62L, tempoMixListener, null), new EventHandler2(65540, 62L, tempoListener, Integer.valueOf(62)), new EventHandler2(65536, 5L, signatureListener, Integer.valueOf(5)), new EventHandler2(65536, 4L, signatureListener, Integer.valueOf(4)), new EventHandler2(65536, 2L, lyricListener, null), new EventHandler2(65536, 3L, textListener, null), new EventHandler2(65536, 10L, seqSpecListener, null)})));
            if (DebugFlags.enabled) {
                Log.d(this.tag, "MIDI file open (id=" + handle + ", trackName='" + (this.trackName == null ? "<no name>" : new String(this.trackName)) + "', length=" + this.length + ", ppqn=" + this.ppqn + ", channels=" + this.channelCount + ")");
                Log.d(this.tag, "Tempo: " + this.timeMap);
                Log.d(this.tag, "Key signatures: " + this.keySignatures);
                Log.d(this.tag, "Time signatures: " + this.timeSignatures);
            }
        } catch (Throwable th) {
            // rethrow throws the caught object itself, so a SoundException or native error reaches
            // the caller unchanged and unwrapped.
            throw rethrow(th);
        }
    }

    public BassMidiStream(ByteBuffer buffer, StorageItem storageItem, AudioParams settings) {
        this(createStream(buffer, settings), storageItem);
    }

    /**
     * Builds the stream from the whole buffer, offset 0 up to its limit. The flags are a fixed
     * base ORed with the settings' playback, interpolation and loop flags, and the rate is the
     * settings' sample rate; the handle goes to the main constructor as is.
     */
    private static int createStream(ByteBuffer buffer, AudioParams settings) {
        long length = buffer.limit();
        int flags = 0x201000 | settings.getPlaybackFlags() | settings.getInterpolationFlags() | settings.getLoopFlags();
        int frequency = settings.sampleRate;
        if (DebugFlags.enabled) {
            Log.v("XBASSMIDI", "BASS_MIDI_StreamCreateFile() called with: file = [" + buffer + "], offset = [0], length = [" + length + "], flags = [" + flags + "], freq = [" + frequency + "]");
        }
        int handle = BASSMIDI.BASS_MIDI_StreamCreateFile(buffer, 0L, length, flags, frequency);
        if (DebugFlags.enabled) {
            StringUtil.logValue("BASS_MIDI_StreamCreateFile() returned: ", handle, "XBASSMIDI");
        }
        return handle;
    }

    /**
     * Asks first for the count with a null array, then fills an array of that size; a count of
     * zero or less yields an empty array, so callers can loop without checks.
     */
    public final BASSMIDI.BASS_MIDI_EVENT[] readEvents(int i) {
        int streamGetEvents = BassMidi.streamGetEvents(this.handle, i, null);
        if (streamGetEvents <= 0) {
            return new BASSMIDI.BASS_MIDI_EVENT[0];
        }
        BASSMIDI.BASS_MIDI_EVENT[] events = new BASSMIDI.BASS_MIDI_EVENT[streamGetEvents];
        BassMidi.streamGetEvents(this.handle, i, events);
        return events;
    }

    /**
     * Same count-then-fill pattern as readEvents, giving an empty array when there are no marks.
     */
    public final BASSMIDI.BASS_MIDI_MARK[] readMarks(int i) {
        int streamGetMarks = BassMidi.streamGetMarks(this.handle, i, null);
        if (streamGetMarks <= 0) {
            return new BASSMIDI.BASS_MIDI_MARK[0];
        }
        BASSMIDI.BASS_MIDI_MARK[] marks = new BASSMIDI.BASS_MIDI_MARK[streamGetMarks];
        BassMidi.streamGetMarks(this.handle, i | 0x10000, marks);
        return marks;
    }

    public final BASSMIDI.BASS_MIDI_MARKB[] readMarksB(int i) {
        int streamGetMarksB = BassMidi.streamGetMarksB(this.handle, i, null);
        if (streamGetMarksB <= 0) {
            return new BASSMIDI.BASS_MIDI_MARKB[0];
        }
        BASSMIDI.BASS_MIDI_MARKB[] marks = new BASSMIDI.BASS_MIDI_MARKB[streamGetMarksB];
        BassMidi.streamGetMarksB(this.handle, i | 0x10000, marks);
        return marks;
    }

    @Override
    public final int getPositionMillis() {
        synchronized (this) {
            if (isOpen()) {
                return (int) this.bassStream.getPosition(2);
            }
        }
        return 0;
    }

    @Override
    public final synchronized long getPosition() {
        if (isOpen()) {
            return this.timeMap.timeAtTick(getPositionMillis());
        }
        return 0;
    }

    @Override
    public final synchronized boolean seekTo(long position) {
        if (!isOpen()) {
            return false;
        }
        long lastPosition = this.lastPosition;
        boolean success = true;
        // stationary records whether the target equals the last position; dirty and finished are
        // set before seeking, so a failed seek still changes them.
        this.stationary = position == lastPosition;
        this.dirty = true;
        this.finished = false;
        TempoChange tempoAtTime = this.timeMap.tempoAtTime(position);
        if (tempoAtTime != null) {
            float baseValue = tempoAtTime.tick;
            if (!seekToTick((int) ((position - tempoAtTime.timeUs) / tempoAtTime.usPerTick + baseValue))) {
                success = false;
            }
        } else {
            success = false;
        }
        // Tempo, program and control overrides are reapplied even when the seek failed, and
        // updateTempo is called only when tempoScale differs from 1.
        if (tempoAtTime != null) {
            this.tempoMicros = tempoAtTime.micros;
        }
        if (this.tempoScale != 1.0f) {
            updateTempo();
        }
        for (int channel = 0; channel < this.channelCount; channel++) {
            applyProgram(channel);
            for (MidiAudioControl control : MidiAudioControl.values()) {
                applyControlOverride(channel, control);
            }
        }
        return success;
    }

    /**
     * Returns setPosition's result; the later steps run whatever that result is.
     */
    public final synchronized boolean seekToTick(int tick) {
        if (!isOpen()) {
            return false;
        }
        boolean position = this.bassStream.setPosition(2, tick);
        // The metronome and the position notifier are repositioned here only while not started or
        // while seeking.
        if (!this.started || this.seeking) {
            rescheduleMetronome(tick);
            SyncScheduler syncScheduler = this.positionNotifier;
            if (syncScheduler != null) {
                syncScheduler.seek(tick);
            }
        }
        this.mode = ((MidiModeSetting) this.tempoMap.valueAt(tick)).mode;
        // For each channel, the latest program entry at or before the tick sets bank MSB, bank LSB
        // and patch; a channel with no entry is reset to bank 0 and no patch.
        for (int channel = 0; channel < this.channelCount; channel++) {
            Map.Entry floorEntry = this.controllers.channelStates[channel].floorEntry(Integer.valueOf(tick));
            ProgramEntry programEntry = floorEntry == null ? null : (ProgramEntry) floorEntry.getValue();
            ChannelState channelState = this.channelStates[channel];
            if (programEntry != null) {
                byte msb = channelState.bankMsb = programEntry.msb;
                byte lsb = channelState.bankLsb = programEntry.lsb;
                channelState.patch = new MidiPatch(programEntry.program, msb, lsb);
            } else {
                channelState.bankMsb = 0;
                channelState.bankLsb = 0;
                channelState.patch = null;
            }
        }
        // Reads the volatile field once, so a concurrent setPlayer2 cannot swap it between the
        // null check and the use.
        MidiPlayerService player = this.player3;
        if (player != null) {
            MidiPlayerController observer = player.observer;
            if (observer != null) {
                observer.onPlayerChanged(new PositionNotification(tick));
            }
        }
        return position;
    }

    @Override
    public final int addJumpSync(long position, long data) {
        BassChannel bassChannel = this.bassStream;
        TempoChange tempoAtTime = this.timeMap.tempoAtTime(position);
        float baseValue = tempoAtTime.tick;
        return bassChannel.setSync(65541, (int) ((position - tempoAtTime.timeUs) / tempoAtTime.usPerTick + baseValue), jumpSyncEnd, data);
    }

    @Override
    public final void setPositionListener(LayoutChangeCallback listener) {
        this.positionNotifier = new SyncScheduler(this, listener, 65541);
    }

    /**
     * Removes every sync in metronomeSyncs, clears the list, advances metronomeCounter, sends
     * event 18 with 0 to the metronome channel and schedules from tick i. All of this runs under
     * the list's lock, so setMetronome cannot interleave.
     */
    public final void rescheduleMetronome(int i) {
        if (DebugFlags.enabled) {
            TextHelper.logDebugWithInt("Setting metronome position: ", i, this.tag);
        }
        synchronized (this.metronomeSyncs) {
            Iterator it = this.metronomeSyncs.iterator();
            while (it.hasNext()) {
                this.bassStream.removeSync(this.handle, ((Integer) it.next()).intValue());
            }
            this.metronomeSyncs.clear();
            this.metronomeCounter++;
            BassMidi.streamEvent(this.handle, this.metronomeChannel, 18, 0);
            scheduleMetronome(i);
        }
    }

    /**
     * Sets one sync at the first beat at or after position; rescheduleMetronome calls it while
     * holding the metronomeSyncs lock that guards the add.
     */
    public final void scheduleMetronome(int position) {
        TimeSignatureEvent timeSignatureEvent = (TimeSignatureEvent) this.timeSignatures.valueAt(position);
        // Beat length is clocks * ppqn / 24, so 24 clocks at 480 ppqn gives 480 ticks and 36
        // clocks gives 720; a zero length or zero numerator schedules nothing.
        int ticksPerBeat = (int) (timeSignatureEvent.clocks * this.ppqn / 24.0f);
        String tag = this.tag;
        if (ticksPerBeat != 0) {
            int numerator = timeSignatureEvent.numerator;
            if (numerator != 0) {
                int startTick = timeSignatureEvent.startTick;
                int offset = (position - startTick) % ticksPerBeat;
                // first beat at or after the position
                int beatTick = (offset != 0 ? ticksPerBeat - offset : 0) + position;
                // Beat number within the bar, counted 1-based from the signature start. With start
                // 0, beat 480 and position 1000, beatTick is 1440, giving 1440 / 480 = 3, then 3 %
                // 4 + 1 = 4 in 4/4.
                int beatInBar = (beatTick - startTick) / ticksPerBeat % numerator + 1;
                int denominator = timeSignatureEvent.denominator;
                int counter = this.metronomeCounter;
                int sync = this.bassStream.setSync(-1073676283, beatTick, new MetronomeSyncCallback(this, counter, beatInBar, denominator, beatTick, ticksPerBeat), this.metronome);
                // A zero handle means the sync was not set; it is then not tracked, and only a
                // warning is logged.
                if (sync != 0) {
                    this.metronomeSyncs.add(Integer.valueOf(sync));
                    return;
                }
                Log.w(tag, "Unable to schedule metronome mixtime sync");
                return;
            }
        }
        if (DebugFlags.enabled) {
            Log.w(tag, "Incorrect metronome info in file");
        }
    }

    @Override
    public final synchronized void setPaused(boolean z) {
        // On resume, the metronome syncs are replaced by ones scheduled from the current tick;
        // pausing leaves them as they are.
        if (isOpen()) {
            super.setPaused(z);
            if (!z) {
                rescheduleMetronome(getPositionMillis());
            }
        }
    }

    @Override
    public final synchronized void setPlayer2(MidiPlayerService midiPlayerService) {
        super.setPlayer2(midiPlayerService);
        this.player3 = midiPlayerService;
    }

    public final synchronized void setMetronome(int i, MetronomeBeats metronomeBeats) {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "Setting metronome configuration " + metronomeBeats + " on channel " + i);
        }
        synchronized (this.metronomeSyncs) {
            // Switching to a channel other than -1 sends it event 6 with 1, the type the
            // constructor reads as the enabled flag. A previously set, different channel gets
            // event 18 with 0, as in rescheduleMetronome. No beat is scheduled here.
            if (!(this.metronomeChannel == i || i == -1)) {
                BassMidi.streamEvent(this.handle, i, 6, 1);
            }
            int previousChannel = this.metronomeChannel;
            if (!(previousChannel == -1 || i == previousChannel)) {
                BassMidi.streamEvent(this.handle, this.metronomeChannel, 18, 0);
            }
            this.metronomeChannel = i;
            this.metronome = metronomeBeats;
        }
    }

    /**
     * Prepares the stream before its soundfonts are set: adds the extra channel (index
     * channelCount) that the metronome plays on, so that the soundfont setup maps it too.
     */
    public final void preload() {
        addExtraChannel();
    }

    public final void updateTempo() {
        // Divides by the speed factor, so 500000 at 1.25 sends 400000, and sends the result to
        // channel 0 as event 62, the type timeMap was built from.
        int scaledTempo = (int) (tempoMicros / tempoScale);
        BassMidi.streamEvent(this.handle, 0, 62, scaledTempo);
        if (DebugFlags.enabled) {
            Log.v(this.tag, "MIDI tempo updated from " + tempoMicros + " to " + scaledTempo + "(" + tempoScale + "%)");
        }
    }

    @Override
    public final synchronized long getChannelLength() {
        return this.lengthMicros;
    }

    // Lets the constructor pass on checked exceptions it does not declare
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
