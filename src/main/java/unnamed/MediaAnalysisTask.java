/*
 * Background task that opens one storage item with the BASS audio library and measures its
 * duration. For MIDI files it also reads the ticks per beat and the MIDI mode in effect at the
 * midpoint tick. doInBackground picks the MIDI or plain-audio path from the detected file format
 * and opens a stream through document callbacks or a file path; any exception becomes a null
 * result. onPostExecute removes this task and its paired TextView from the manager's parallel
 * lists, binds the info into that view and notifies the listener. It then hands the request back
 * to the manager through onCancelledWithoutResult.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.file.MidiFileListFilter;
import it.selvitia.midi.midiplayer.impl.AudioFileFormat$Type;
import it.selvitia.midi.midiprogram.MidiMode;
import it.selvitia.midi.play.SoundException;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public final class MediaAnalysisTask extends BackgroundTask {

    public final ResponseBuilder manager;
    public final MediaAnalysisRequest request;
    public final Object storageItem;

    public MediaAnalysisTask(ResponseBuilder manager, MediaAnalysisRequest request, Object storageItem) {
        this.manager = manager;
        this.request = request;
        this.storageItem = storageItem;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Throws NullPointerException here if request is null, before any work starts.
        request.getClass();
        StorageItem item = (StorageItem) this.storageItem;

        // A MID-typed file with an emk extension is treated as having no format, so neither
        // analysis branch runs and the task returns null.
        AudioFileFormat$Type fileFormatType = MidiFileListFilter.getFileFormatType(item);
        if (fileFormatType == AudioFileFormat$Type.MID) {
            String extension = FileNameUtils.getExtension(item.getName());
            if ("emk".equalsIgnoreCase(extension)) {
                fileFormatType = null;
            }
        }

        if (DebugFlags.enabled)
            Log.v("MediaFileAnalyzer", "Analyzing " + item.getName() + " of type " + fileFormatType);
        MediaFileInfo metadata = null;
        try {
            if (fileFormatType != null) {
                // Ordinal 0 is analyzed as a MIDI stream, ordinals 1 and 2 as plain audio streams
                switch (fileFormatType.ordinal()) {
                    case 0: {
                        int stream;
                        // Documents that can't be read as plain files are opened through user file
                        // callbacks; other items pass their file path to BASS.
                        if (item instanceof StorageItemDocument && !item.isReadable()) {
                            DocumentFileProcs procs = new DocumentFileProcs((StorageItemDocument) item);
                            if (DebugFlags.enabled)
                                Log.d("XBASSMIDI", "BASS_MIDI_StreamCreateFileUser() called with: system = [0], flags = [2097152], procs = [" + procs + "], user = [null], freq = [0]");
                            stream = BASSMIDI.BASS_MIDI_StreamCreateFileUser(0, 2097152, procs, null, 0);
                            if (DebugFlags.enabled)
                                TextHelper.logDebugWithInt("BASS_MIDI_StreamCreateFileUser() returned: ", stream, "XBASSMIDI");
                        } else {
                            stream = BassMidi.streamCreateFile(2097152, 0, item.getFile().getPath());
                        }
                        // A zero handle means the open failed. The SoundException is caught below
                        // and turns into a null result.
                        if (stream == 0) {
                            throw new SoundException("Unable to open " + item.getFile().getPath());
                        }
                        // The finally block frees the MIDI stream on every exit from the analysis.
                        try {
                            long lengthTicks = BassLogger.getChannelLength(stream, 2);

                            BASS.FloatValue currentTempo = new BASS.FloatValue();

                            // Reads a channel attribute into currentTempo; its value becomes the
                            // shared tempo attribute of every TempoChange built below.
                            float tempoAttribute = (BassLogger.getChannelAttribute(stream, 73728, currentTempo) ? Float.valueOf(currentTempo.value) : null).floatValue();

                            BASSMIDI.BASS_MIDI_EVENT[] midiEvents = MidiEventReader.read(stream, 62);

                            // Tempo changes keyed by their tick and by their time
                            TreeMap<Integer, TempoChange> tempoChangePerTick = new TreeMap<>();
                            TreeMap<Long, TempoChange> tempoChangePerTime = new TreeMap<>();
                            // A change at tick 0 and time 0 seeds both maps, so lookups before the
                            // first event still find a segment.
                            TempoChange latestTempoChange = new TempoChange(0, 0L, tempoAttribute, 500000);

                            tempoChangePerTick.put(0, latestTempoChange);
                            tempoChangePerTime.put(0L, latestTempoChange);
                            // Each event's time is taken from the previous change, so the loop
                            // assumes ascending tick order. For example, an event at tick 960 gets
                            // latestTempoChange.timeAtTick(960) and then becomes the segment for
                            // later events.
                            for (BASSMIDI.BASS_MIDI_EVENT event : midiEvents) {
                                int tick = event.tick;
                                long time = latestTempoChange.timeAtTick(tick);
                                latestTempoChange = new TempoChange(tick, time, tempoAttribute, event.param);
                                tempoChangePerTick.put(tick, latestTempoChange);
                                tempoChangePerTime.put(time, latestTempoChange);
                            }

                            int endTick = (int) lengthTicks;
                            Map.Entry<Integer, TempoChange> floorTempoChange
                                    = tempoChangePerTick.floorEntry(endTick);
                            TempoChange floor = floorTempoChange == null ? null : floorTempoChange.getValue();
                            long durationMicros = floor == null ? 0L : floor.timeAtTick(endTick);

                            BASS.FloatValue currentValue = new BASS.FloatValue();
                            // Ticks per beat come from a second channel attribute, rounded to the
                            // nearest integer.
                            int ticksPerBeat = Math.round((BassLogger.getChannelAttribute(stream, 73730, currentValue)
                                    ? Float.valueOf(currentValue.value) : null).floatValue());

                            BASSMIDI.BASS_MIDI_EVENT[] midiModeEvents = MidiEventReader.read(stream, 61);
                            BASSMIDI.BASS_MIDI_EVENT[] trackModeEvents = MidiEventReader.read(stream, 65538);
                            // Mode settings are built from both event lists and read at the
                            // midpoint, e.g. tick 1920 for a 3840-tick file.
                            MidiModeSetting presetsAnalyzer = (MidiModeSetting) MidiModeSetting.fromEvents(midiModeEvents, trackModeEvents)
                                    .valueAt((int) (lengthTicks / 2L));

                            MidiMode guessedMode = presetsAnalyzer.mode;
                            metadata = new MidiFileInfo(durationMicros, ticksPerBeat, guessedMode);
                        } finally {
                            BassLogger.freeStream(stream);
                        }
                        break;
                    }
                    case 1:
                    case 2: {
                        int stream;
                        if (item instanceof StorageItemDocument && !item.isReadable()) {
                            DocumentFileProcs procs = new DocumentFileProcs((StorageItemDocument) item);
                            if (DebugFlags.enabled)
                                Log.v("XBASS", "BASS_StreamCreateFileUser() called with: system = [0], flags = [2097152], procs = [" + procs + "], user = [null]");
                            stream = BASS.BASS_StreamCreateFileUser(0, 2097152, procs, null);
                            if (DebugFlags.enabled)
                                StringUtil.logValue("BASS_StreamCreateFileUser() returned: ", stream, "XBASS");
                        } else {
                            stream = BassLogger.createStreamFromFile(2097152, item.getFile().getPath());
                        }
                        if (stream == 0) {
                            throw new SoundException("Unable to open " + item);
                        }
                        // A length of -1 is treated as unknown: the stream is freed and the task
                        // returns null at once, skipping the final log.
                        long lengthBytes = BassLogger.getChannelLength(stream, BASS.BASS_POS_BYTE);
                        if (lengthBytes == -1L) {
                            BassLogger.freeStream(stream);
                            return null;
                        }
                        // Seconds are scaled to microseconds, e.g. 2.5 s becomes 2500000, and the
                        // stream is freed right after.
                        long durationMicros = (long) (BassLogger.channelBytesToSeconds(stream, lengthBytes) * 1E06);
                        BassLogger.freeStream(stream);
                        metadata = new MediaFileInfo(durationMicros, 2);
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a stream that could not be opened, is logged only when debug
            // flags are on and yields a null result.
            if (DebugFlags.enabled)
                Log.w("MediaFileAnalyzer", "Error analyzing " + item, e);
            metadata = null;
        }

        if (DebugFlags.enabled)
            Log.v("MediaFileAnalyzer", "Analyzed " + item.getName() + " -> " + metadata);
        // A null result still reaches onPostExecute, which then only removes the task and its
        // view.
        return metadata == null ? null : new MediaAnalysisResult(item, metadata);
    }

    @Override
    public final void onCancelledWithoutResult() {
        // While the manager is inactive, the request is only null-checked and dropped. Otherwise
        // it is appended to pendingRequests and the queue is processed again.
        if (!manager.isActive) {
            request.getClass();
            return;
        }
        ((LinkedList) manager.pendingRequests).add(request);
        manager.processQueue();
    }

    @Override
    public final void onPostExecute(Object result) {
        MediaAnalysisResult s = (MediaAnalysisResult) result;
        ResponseBuilder manager = this.manager;

        // runningTasks and textViews are parallel lists: a task's view sits at the same index, so
        // both are removed at the same position.
        LinkedList linkedList = (LinkedList) manager.runningTasks;

        try {
            final MediaAnalysisTask task = this;

            int pos = linkedList.indexOf(task);
            // A task missing from the list is ignored, though the finally block still runs.
            if (pos == -1)
                return;

            linkedList.remove(pos);
            final Object tv = ((LinkedList) manager.textViews).remove(pos);
            // Only a non-null result is bound to the view and reported to the listener.
            if (s != null) {
                LayoutChangeCallback.bindMediaInfo((TextView) tv, s.item, s.info, null);

                ((MediaAnalysisListener) manager.listener).onAnalyzed(storageItem, s);
            }
        } finally {
            // Runs on every exit, including the early return, so the manager's queue keeps moving.
            onCancelledWithoutResult();
        }
    }
}
