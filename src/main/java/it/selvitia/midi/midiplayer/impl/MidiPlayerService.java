/*
 * Runs the player behind the service: it keeps the open file's audio channel (currentPlayer), a
 * transport that mixes that channel with an optional karaoke recording, an optional live synth
 * stream, the effect handles on both channels and the per-file mixer state held in mixerState.
 * onCreate registers for preference changes and starts the background init task. openFile replaces
 * any pending load, closes the current file and starts a MidiLoaderTask. play, pause and stop
 * drive the transport, the WAV recorder and audio focus, while close saves the preset and drops
 * temporary recordings. Each mixer or effect setter first writes the value into mixerState, then
 * pushes it into the live stream under that stream's lock, and finally notifies the single
 * observer.
 */
package it.selvitia.midi.midiplayer.impl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.selvitia.midi.MidiApplication;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.FxChorusDX8;
import it.selvitia.midi.play.FxDamp;
import it.selvitia.midi.play.FxEqualizer;
import it.selvitia.midi.play.FxPitchShift;
import it.selvitia.midi.play.FxReverbDX8;
import it.selvitia.midi.play.FxSetting;
import it.selvitia.midi.play.FxVolumeSetting;
import it.selvitia.midi.play.MidiAudioControl;
import it.selvitia.midi.play.SoundException;
import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.midi.system.AudioHandler$AudioFocus;
import it.selvitia.midi.text.TextEncoding;
import it.selvitia.util.file.StorageItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.List;

import unnamed.BassMidiStream;
import unnamed.BassEffect;
import unnamed.EffectList;
import unnamed.DebugFlags;
import unnamed.AudioRouteCallback;
import unnamed.AudioVolumeUtils;
import unnamed.MediaCodecConfigHolder;
import unnamed.PreferenceListener;
import unnamed.MidiPlayerController;
import unnamed.AudioState;
import unnamed.PatternMatcher;
import unnamed.PlayerEvent;
import unnamed.MetronomeBeats;
import unnamed.LyricsStepEvent;
import unnamed.SoundFontSetupState;
import unnamed.ExportFileTask;
import unnamed.BackgroundTask;
import unnamed.InstrumentScreenState;
import unnamed.AudioChannel;
import unnamed.PlayerUpdate;
import unnamed.BassOutput;
import unnamed.BassMidi;
import unnamed.MidiConfigurationFile;
import unnamed.StreamHandle;
import unnamed.ByteBufferSource;
import unnamed.MediaMetadataReader;
import unnamed.AnalyticsTracker;
import unnamed.EncodingSession;
import unnamed.PlayerStatusRunnable;
import unnamed.MidiStorage;
import unnamed.MidiSettingsSnapshot;
import unnamed.Lyrics;
import unnamed.SynthStream;
import unnamed.WavFileRecorder;
import unnamed.AudioFocusManager;
import unnamed.RecordingSession;
import unnamed.ErrorReporter;
import unnamed.AppPreferences;
import unnamed.MidiPlayerImpl;
import unnamed.SoundFontConfig;
import unnamed.TextHelper;
import unnamed.PreferenceItem;
import unnamed.Toaster;
import unnamed.LoopMarkers;

/**
 * Player logic that runs inside the <code>MidiService</code>.
 */
public final class MidiPlayerService implements PreferenceListener
{
    /**
     * Owning service, set in onCreate; used for toasts, error dialogs and the status file
     * location.
     */
    public MidiService service;
    public MidiPlayerInitTask initTask;
    public ByteBufferSource storageHelper;
    /**
     * While false, getStatus reports INITIALIZING and setOpenSynthPorts only records the ports
     * without opening or closing the synth stream.
     */
    public boolean initialized;
    /**
     * Current file, playlist, lyrics, metadata and charset that observers read; savePlaybackStatus
     * persists part of it.
     */
    public final MidiPlaybackStatus playbackStatus = new MidiPlaybackStatus();
    /**
     * Holds whether focus is granted and the kind of the last focus loss; requestAudioFocus and
     * pause check for TRANSIENT, and releaseAudio resets both.
     */
    public final AudioState audioFocusState = new AudioState();
    /**
     * The only controller that receives player events; null when none is attached, in which case
     * every notification is dropped.
     */
    public MidiPlayerController observer;
    public AnalyticsTracker analytics;
    public AudioFocusManager audioFocusHandler;
    public AudioRouteCallback deviceMonitor;
    public AppPreferences settingsDefinitions;
    public InstrumentScreenState settingsGroup;
    public MidiStorage preferences;
    public BassOutput bassConfig;

    /**
     * Load in progress, null otherwise; while it is non-null getStatus reports a LOADING state,
     * and stop cancels it once wavLoaded is set.
     */
    public MidiLoaderTask openTask;

    /**
     * When true, notifyChanged does nothing, but notifyObserver and notifyLyricsStep still deliver
     * events.
     */
    public boolean notificationsSuppressed;
    public boolean stateFlag;
    public int pendingState;

    /**
     * Non-null while a recording is being made: seeks are refused, applyLoop turns looping off and
     * getStatus reports RECORDING or RECORDING_PAUSED.
     */
    public WavFileRecorder recorder;
    /**
     * Recording loaded as a second channel of the transport; every karaoke setter returns early
     * while it is null.
     */
    public StreamHandle karaokeFile;
    /**
     * When false, loadKaraokeFile disables the mixer, which sends volume 0 to every MIDI channel
     * so only the recording is heard.
     */
    public boolean karaokeMode;
    /**
     * Its peak drives the karaoke normalization gain; deleteTempFiles clears it.
     */
    public volatile RecordingSession trackInfo;
    /**
     * Preset file together with the settings it last held; savePreset compares the live state
     * against it to decide whether to write.
     */
    public MidiConfigurationFile presetWriter;
    public SoundFontSetupState synthController;
    /**
     * Open only while initialized is true and at least one synth port is open; its presence
     * decides the Bass update period in updateBufferSettings.
     */
    public volatile SynthStream synthStream;

    /**
     * Type checks on this channel select the features: BassMidiStream enables the mixer, speed,
     * transpose and reverb, MidiPlayerImpl adds programs, controls, polyphony and lead voice.
     */
    public volatile AudioChannel currentPlayer;
    /**
     * Playback transport; during encoding the channels move to the encoder's transport and stop
     * moves them back here.
     */
    public MediaCodecConfigHolder transport;

    /**
     * Encoding in progress, null otherwise.
     */
    public EncodingSession encoder;

    /**
     * Ports that want the synth stream; an empty set closes it.
     */
    public BitSet openSynthPorts = new BitSet();
    /**
     * Per-file state, null when no file is open. Its program field holds the loop markers, source
     * the channel settings, prefix the playback effects and matcherPool the karaoke settings.
     * minLength holds the lead channel, groupCount the lead gain percent, prefixRune the
     * muted-volume percent and ignoreCase the mixer-disabled flag.
     */
    public PatternMatcher mixerState;

    public Intent launchIntent;

    /**
     * Audio effects applied to currentPlayer.
     */
    public BassEffect playbackReverb, playbackChorus, playbackEqualizer, playbackDamp, playbackPitchShift;

    /**
     * Audio effects applied to the karaoke recording.
     */
    public BassEffect karaokeReverb, karaokeChorus, karaokeEqualizer, karaokeVolume, karaokeDamp;

    public final void onCreate(MidiService service, boolean isInteractiveSession)
    {
        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "onCreate");

        this.service = service;
        analytics = new AnalyticsTracker(service);

        // Both preference groups call back into onSettingChanged, which tells changes apart by
        // comparing preference object identity.
        settingsDefinitions = ((MidiApplication) service.getApplication()).appPreferences;
        settingsDefinitions.listeners.add(this);
        settingsGroup = ((MidiApplication) service.getApplication()).settings;
        settingsGroup.listeners.add(this);

        audioFocusHandler = new AudioFocusManager(this.service, this);
        deviceMonitor = new AudioRouteCallback(this.service, this);

        // A saved status file counts as pending only for an interactive session, so that a
        // non-interactive start does not flag it for restoring.
        boolean pendingLoad = isInteractiveSession && MidiPlaybackStatusFile.getStatusFile(service).exists();
        playbackStatus.setPendingLoad(pendingLoad);

        // Initialization runs in the background; until initialized is set, getStatus reports
        // INITIALIZING.
        initTask = new MidiPlayerInitTask(this, isInteractiveSession);
        initTask.execute(new Void[0]);
    }

    /**
     * A null argument clears whatever observer is attached; a non-null one only clears it if it is
     * the current observer.
     */
    public final void removeObserver(MidiPlayerController observer)
    {
        // Ignore requests from an observer that is no longer the current one
        if (observer != null && this.observer != observer)
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Removing observer: " + observer);

        this.observer = null;
    }

    public final void openFile(StorageItem file, Boolean play, StoragePlaylist playlist, long startPosition, File sourceWav, boolean stripAudioExtension, boolean isMidi)
    {
        // A null play keeps the current behaviour: the new file starts playing only if the player
        // is PLAYING now.
        Boolean autoPlay = (play == null) ? Boolean.valueOf(getStatus() == MidiPlayerStatus.PLAYING) : play;

        // The new task is installed before the old one is cancelled and the file closed. close
        // calls stop, and because wavLoaded is still false stop takes the transport path instead
        // of cancelling the task that was just created.
        BackgroundTask previousTask = openTask;
        MidiLoaderTask task = new MidiLoaderTask(this, autoPlay, file, startPosition, sourceWav, stripAudioExtension, isMidi);
        openTask = task;
        if (previousTask != null)
            previousTask.cancel(true);
        close();

        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "Opening MIDI file: " + file);

        // Abandon this request if a later openFile replaced the task, or the task was cancelled,
        // while the old file was closing.
        if (openTask != task || task.cancelled.get())
            return;

        // Marks the task as started; from here on stop cancels it and play sets its autoPlay flag
        // instead of touching the transport.
        task.wavLoaded = true;
        task.execute(new Void[0]);

        // The status is updated after the load starts, and the pending flag is cleared so a saved
        // status is not restored over this file.
        MidiPlaybackStatus status = playbackStatus;
        if (playlist != null)
            status.setPlaylist(playlist);
        status.setCurrentFile(file);
        status.setPendingLoad(false);
        notifyChanged();
    }

    /**
     * Takes one of two paths: it cancels a started load, or it ends encoding, stops the transport,
     * rewinds to the loop start and finishes any recording. The finally block releases audio focus
     * and notifies on both paths, including the early return after a failed recording.
     */
    public final void stop()
    {
        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "STOP");

        try
        {
            // openTask is cleared before the cancel so getStatus stops reporting a loading state
            // at once.
            MidiLoaderTask task = openTask;
            if (task != null && task.wavLoaded)
            {
                openTask = null;
                task.cancel(true);
            }
            else
            {
                EncodingSession encoder = this.encoder;
                if (encoder != null)
                {
                    // cancel(false) does not interrupt the export thread; the toast appears only
                    // when the cancel actually took effect.
                    BackgroundTask exportTask = (ExportFileTask) encoder.task;
                    if (exportTask != null && exportTask.cancel(false))
                        Toaster.show(service, R.string.encoding_cancelled, null, false);

                    // Both channels are moved back to the playback transport before the encoding
                    // transport is closed, so playback can go on afterwards.
                    MediaCodecConfigHolder encodingTransport = (MediaCodecConfigHolder) this.encoder.transport;
                    try
                    {
                        encodingTransport.removeChannel(currentPlayer);
                        transport.addChannel(currentPlayer, true);

                        // Close also the stream used for the saved karaoke wav file, if available
                        StreamHandle karaokeFile = this.karaokeFile;
                        if (karaokeFile != null)
                        {
                            encodingTransport.removeChannel(karaokeFile);
                            transport.addChannel(this.karaokeFile, false);
                        }

                        encodingTransport.close();
                    }
                    catch (SoundException e)
                    {
                        if (DebugFlags.enabled)
                            Log.e("MidiPlayerService", "Error when ending encoding", e);

                        service.showErrorWithCause(observer, R.string.encode_error, null, e);
                    }

                    // Cleared even when the hand-back failed, so getStatus no longer reports
                    // ENCODING.
                    this.encoder = null;
                }

                transport.stop();

                // Go back to the loop start, if a loop is enabled
                PatternMatcher state = mixerState;
                if (state != null)
                {
                    LoopMarkers loopState = (LoopMarkers) state.program;
                    if (loopState.enabled)
                    {
                        long loopStart = loopState.start;
                        // -1 marks an unset loop start, in which case the position is left where
                        // the transport stopped.
                        if (loopStart != -1L)
                            seekTo(loopStart);
                    }
                }

                WavFileRecorder finishingRecorder = recorder;
                if (finishingRecorder != null)
                {
                    // Cleared before applyLoop, which only loops while no recorder is set, so an
                    // enabled loop comes back into effect.
                    recorder = null;

                    applyLoop();
                    File sourceFile = finishingRecorder.file;
                    try
                    {
                        // On success the finished WAV becomes the karaoke channel; on failure the
                        // file is deleted and the analytics event is skipped by the return.
                        finishingRecorder.close();
                        loadKaraokeFile(sourceFile);
                    }
                    catch (Exception e)
                    {
                        if (DebugFlags.enabled)
                            Log.e("MidiPlayerService", "Error when stopping recording", e);

                        sourceFile.delete();
                        service.showErrorWithCause(observer, R.string.record_error, null, e);

                        return;
                    }

                    // Log end of recording
                    AnalyticsTracker analytics = this.analytics;
                    // The channel length is in microseconds, so dividing by 1,000,000 gives whole
                    // seconds; for example 95,400,000 µs is logged as 95.
                    long lengthSecs = karaokeFile.getChannelLength() / 1000000L;
                    Bundle params = new Bundle();
                    params.putLong("LENGTH", lengthSecs);
                    if (DebugFlags.enabled)
                        Log.d("Analytics", "Logging event=KARAOKE, params=" + params);

                    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analytics.target;
                    // The event is sent only when the tracker has a Firebase instance.
                    if (firebaseAnalytics != null)
                        firebaseAnalytics.a(params, "KARAOKE");
                }
            }
        }
        finally
        {
            releaseAudio();

            notifyChanged();
        }
    }

    /**
     * No request is made while a transient loss is in effect; a failed playback request is tried
     * once more. A refusal shows a record or play message and returns false, so the caller leaves
     * the transport stopped.
     */
    public final boolean requestAudioFocus(boolean voiceRecord)
    {
        AudioState state = audioFocusState;
        AudioHandler$AudioFocus focusInfo;

        if ((MidiAudioDeviceStatus$AudioFocusLoss) state.focusLoss != MidiAudioDeviceStatus$AudioFocusLoss.TRANSIENT)
        {
            focusInfo = audioFocusHandler.acquireAudioFocus(voiceRecord);
            if (!focusInfo.hasFocus && !voiceRecord)
                focusInfo = audioFocusHandler.acquireAudioFocus(false);
        }
        else
        {
            focusInfo = null;
        }

        if (focusInfo != null && focusInfo.hasFocus)
        {
            state.focusGranted = true;
            return true;
        }
        else
        {
            int stringId = voiceRecord ? R.string.audio_focus_record_unavailable : R.string.audio_focus_play_unavailable;
            Toaster.show(service, stringId, null, true);

            return false;
        }
    }

    /**
     * Gives up focus, forgets both the grant and the loss kind, and puts the transport volume back
     * to 1.0.
     */
    public final void releaseAudio()
    {
        AudioFocusManager handler = audioFocusHandler;
        if (handler != null)
            handler.releaseAudioFocus();

        AudioState state = audioFocusState;
        state.focusGranted = false;
        state.focusLoss = null;

        AudioChannel transport = this.transport;
        if (transport != null)
            transport.setVolume(1.0F);
    }

    @Override
    public final void onSettingChanged(PreferenceItem preference)
    {
        // A charset change re-reads the metadata with the new charset, and only for MIDI streams,
        // because those carry lyrics.
        if (preference == settingsGroup.lyricsCharsetAuto ||
            preference == settingsGroup.lyricsCharset)
        {
            if (currentPlayer instanceof BassMidiStream)
            {
                playbackStatus.charset = getCharset();
                playbackStatus.mediaMetadata = MediaMetadataReader.read(getCharset(), currentPlayer, playbackStatus.getLyrics());

                notifyChanged();
            }
        }
        else if (preference == settingsDefinitions.midiPolyphony)
        {
            AudioChannel player = currentPlayer;
            if (player instanceof MidiPlayerImpl)
                ((MidiPlayerImpl) player).setVoicesLimit((Integer) settingsDefinitions.midiPolyphony.value);
        }
        else if (preference == settingsDefinitions.midiRateConversion)
        {
            AudioChannel player = currentPlayer;
            if (player instanceof MidiPlayerImpl)
                ((MidiPlayerImpl) player).setSampleInterpolationQuality(Integer.parseInt((String) settingsDefinitions.midiRateConversion.value));
        }
        else if (preference == settingsDefinitions.midiExclusiveDrumKeys)
        {
            AudioChannel player = currentPlayer;
            if (player instanceof MidiPlayerImpl)
                ((MidiPlayerImpl) player).setExclusiveKeys(((Boolean) settingsDefinitions.midiExclusiveDrumKeys.value).booleanValue() ? 1 : 0);
        }
        else if (preference == settingsDefinitions.midiBuffer)
        {
            AudioChannel transport = this.transport;
            if (transport != null)
                transport.setBufferDelay((Integer) settingsDefinitions.midiBuffer.value);
        }
        else if (preference == settingsDefinitions.midiBufferStream)
        {
            updateBufferSettings();
        }
    }

    /**
     * Sets the Bass update period and the MIDI stream buffer according to the synth stream state.
     */
    public final void updateBufferSettings()
    {
        // Without a synth stream the period goes back to 0, which the log reports as the default.
        int updatePeriod = 0;

        SynthStream currentSynth = synthStream;
        if (currentSynth == null)
        {
            if (DebugFlags.enabled)
                Log.d("MidiPlayerService", "Setting Bass update period to default (100)");
            BassOutput.setUpdatePeriod(0);
            return;
        }

        int bufferLength = (Integer) settingsDefinitions.midiBufferStream.value;
        // A buffer of 0 keeps period 0; buffers up to 15 use 5 and larger ones half their length.
        // For example 10 gives 5, 40 gives 20 and 0 gives 0.
        if (bufferLength != 0)
            updatePeriod = (bufferLength <= 15) ? 5 : bufferLength / 2;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Setting Bass update period to " + updatePeriod + " and MIDI stream buffer to " + bufferLength);
        BassOutput.setUpdatePeriod(updatePeriod);

        // Uses the field rather than the local, which is the same object here since the null case
        // has already returned.
        synthStream.setBufferLength(bufferLength);
    }

    /**
     * Ports are always stored. While initialized, the first non-empty set opens the stream and an
     * empty set closes it; a non-empty set with the stream already open changes nothing.
     */
    public final void setOpenSynthPorts(BitSet ports)
    {
        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set open synth ports = " + ports);

        openSynthPorts = ports;

        if (initialized)
        {
            boolean empty = ports.isEmpty();
            SynthStream currentSynth = synthStream;
            if (!empty)
            {
                if (currentSynth == null)
                {
                    try
                    {
                        if (DebugFlags.enabled)
                            Log.d("MidiPlayerService", "Opening the MIDI stream");

                        // The stream is assigned before updateBufferSettings, which reads the
                        // field to choose the synth-specific period.
                        synthStream = new SynthStream(bassConfig.device);
                    }
                    catch (SoundException e)
                    {
                        if (DebugFlags.enabled)
                            Log.e("MidiPlayerService", "Error when opening synth stream", e);

                        service.showErrorWithCause(observer, R.string.synth_open_error, null, e);
                        // On an open failure the stream stays null and the method returns without
                        // notifying.
                        return;
                    }

                    updateBufferSettings();
                    synthController.refresh();
                    synthStream.start();

                    AnalyticsTracker analytics = this.analytics;
                    Bundle params = new Bundle();
                    if (DebugFlags.enabled)
                        Log.d("Analytics", "Logging event=SYNTH_START, params=" + params);

                    FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analytics.target;
                    if (firebaseAnalytics != null)
                        firebaseAnalytics.a(params, "SYNTH_START");
                }
            }
            else if (currentSynth != null)
            {
                if (DebugFlags.enabled)
                    Log.d("MidiPlayerService", "Closing the MIDI stream");

                synthStream.close();
                // Cleared before updateBufferSettings so the update period falls back to the
                // no-synth value.
                synthStream = null;
                updateBufferSettings();
            }
        }

        notifyChanged();
    }

    public final void close()
    {
        // stop runs first to cancel loads, end encoding or recording and release focus before the
        // file goes away.
        stop();
        playbackStatus.setCurrentFile(null);

        if (currentPlayer != null)
        {
            if (DebugFlags.enabled)
                Log.i("MidiPlayerService", "Closing file: " + currentPlayer);

            // savePreset and deleteTempFiles both read currentPlayer and mixerState, so they must
            // run before either is cleared.
            savePreset();

            deleteTempFiles();

            currentPlayer.close();
            currentPlayer = null;

            // Reset the available MIDI stream data
            MidiPlaybackStatus status = playbackStatus;
            status.mediaMetadata = null;
            status.embeddedLyrics = null;
            status.externalLyrics = null;
            mixerState = null;
            presetWriter = null;

            // The playback effect handles are dropped here rather than detached through
            // applyEffect, because the channel they were on has just been closed; deleteTempFiles
            // already cleared the karaoke handles.
            playbackDamp = null;
            playbackChorus = null;
            playbackReverb = null;
            playbackEqualizer = null;
            playbackPitchShift = null;
        }

        notifyChanged();
    }

    /**
     * Ignored with no file, while recording or while encoding. Positions are in microseconds and
     * rewindMs is in milliseconds.
     */
    public final void seekBackward()
    {
        if ((currentPlayer != null) &&
            (recorder == null) &&
            (encoder == null))
        {
            long pos = getPosition();

            // Do not step before the loop start, if the position is inside the loop
            LoopMarkers loopState = (LoopMarkers) mixerState.program;
            // Inside an enabled loop the floor is the loop start, otherwise 0. For example
            // rewindMs 5000 at 12,000,000 µs with the loop starting at 10,000,000 lands on
            // max(10,000,000, 7,000,000) = 10,000,000.
            long minPos = 0L;
            if (loopState.enabled)
            {
                long loopStart = loopState.start;
                if (loopStart != -1L && pos >= loopStart)
                    minPos = loopStart;
            }

            seekTo(Math.max(minPos, pos - ((Integer) settingsDefinitions.rewindMs.value) * 1000));
        }
    }

    public final void seekForward()
    {
        if ((currentPlayer != null) &&
            (recorder == null) &&
            (encoder == null))
        {
            long pos = getPosition();

            EncodingSession encoder = this.encoder;
            // Always the playback transport here, since the guard above excludes encoding; with no
            // transport the length is 0.
            MediaCodecConfigHolder transport = (encoder == null) ? this.transport : (MediaCodecConfigHolder) encoder.transport;
            long length = (transport != null) ? transport.getLength() : 0L;

            // Do not step after the loop end, if the position is inside the loop
            LoopMarkers loopState = (LoopMarkers) mixerState.program;
            if (loopState.enabled)
            {
                long loopEnd = loopState.end;
                if (loopEnd != -1L && pos <= loopEnd)
                    length = loopEnd;
            }

            // For example pos 2,000,000 µs with fastForwardMs 5000 gives 7,000,000.
            long newPos = pos + ((Integer) settingsDefinitions.fastForwardMs.value) * 1000;

            if (currentPlayer instanceof BassMidiStream)
            	newPos += (long) Math.ceil(((BassMidiStream) currentPlayer).timeMap.tempoAtTime(newPos).usPerTick);

            // The target stops 1 ms before the end, or before the loop end; with the loop ending
            // at 6,000,000 the example lands on 5,999,000.
            seekTo(Math.min(newPos, length - 1000L));
        }
    }

    /**
     * Wraps a WAV file as the karaoke channel. On failure it closes the partial stream, deletes
     * the file and rethrows, leaving karaokeFile untouched.
     */
    public final void loadKaraokeFile(File sourceFile) throws SoundException
    {
        StreamHandle loadedRecording = null;
        try
        {
            loadedRecording = new StreamHandle(sourceFile);
            transport.addChannel(loadedRecording, false);
        }
        catch (Exception e)
        {
            if (DebugFlags.enabled)
                Log.e("MidiPlayerService", "Error when setting the recording", e);

            if (loadedRecording != null)
                loadedRecording.close();

            sourceFile.delete();
            throw e;
        }

        // Assigned before the setters below, which all return early while karaokeFile is null.
        karaokeFile = loadedRecording;

        setKaraokeLevel((Integer) settingsGroup.karaokeVolume.value);
        setKaraokeDelay((Integer) settingsGroup.karaokeDelay.value);
        setKaraokeNormalization((Boolean) settingsGroup.karaokeAudioNormalization.value);

        // Audio effects
        setKaraokeEffect(65544, (Boolean) settingsGroup.karaokeFxDampEnable.value, (FxSetting) settingsGroup.karaokeFxDamp.value);
        setKaraokeEffect(0, (Boolean) settingsGroup.karaokeFxChorusDx8Enable.value, (FxSetting) settingsGroup.karaokeFxChorusDx8.value);
        setKaraokeEffect(8, (Boolean) settingsGroup.karaokeFxReverbDx8Enable.value, (FxSetting) settingsGroup.karaokeFxReverbDx8.value);
        setKaraokeEffect(65540, (Boolean) settingsGroup.karaokeFxEqualizerEnable.value, (FxSetting) settingsGroup.karaokeFxEqualizer.value);

        if (!karaokeMode)
            setDisabled(true);
    }

    /**
     * With a setting and no effect it creates one, with both it updates in place, and with an
     * effect but no setting it detaches the effect and returns null. With neither it returns null.
     * Any exception is reported and the effect passed in is returned unchanged, so the caller's
     * field keeps its old handle.
     */
    public static BassEffect applyEffect(final BassEffect effect, AudioChannel player, int priority, FxSetting setting)
    {
    	try
    	{
    		if (setting != null)
    		{
        	    if (effect == null)
        	    {
                    if (DebugFlags.enabled)
        	    		Log.d("MidiPlayerService", "Adding effect: " + setting);

            	    return new BassEffect(player, priority, setting);
        	    }
                else
                {
                    if (DebugFlags.enabled)
                        Log.d("MidiPlayerService", "Changing effect: " + setting);

                    effect.applySettings(setting);
                    effect.setPriority(priority);
                    return effect;
                }
    		}
        	else if (effect != null)
        	{
                if (DebugFlags.enabled)
                    Log.d("MidiPlayerService", "Removing effect: " + effect);

                // Detach the effect from its channel and reset it
                ((AudioChannel) effect.target).removeFx(effect.handle);
                effect.target = null;
                effect.priority = 0;
                effect.handle = 0;
                effect.fxType = 0;
                effect.settings = null;

        		return null;
        	}
    	}
    	catch (Exception e)
    	{
    		Toaster.report(e);
    	}

    	return effect;
    }

    /**
     * Refused while encoding or with no file, and when the setting's type differs from effectType.
     * The stored state is written first, and the effect is then rebuilt from it, so a disabled
     * type removes the effect even when a setting is kept.
     */
    public final void setAudioEffect(int effectType, Boolean enable, FxSetting fxSetting)
    {
        if (encoder != null)
            return;

        if (currentPlayer == null)
            return;

        if (fxSetting != null && fxSetting.type != effectType)
        {
            if (DebugFlags.enabled)
                Log.e("MidiPlayerService", "Wrong effect type used. Expected=" + effectType + ", got" + fxSetting);
            return;
        }

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set audio effect " + enable + "," + fxSetting);

        ((EffectList) mixerState.prefix).setEffect(effectType, enable, fxSetting);

        // Each type goes to its own field and priority: pitch shift 3, reverb 4, chorus 5,
        // equalizer 6, damp 7. An unknown type is still stored by the line above but applies no
        // effect.
        switch (effectType)
        {
            case 8:
                playbackReverb = applyEffect(playbackReverb, currentPlayer, 4, ((EffectList) mixerState.prefix).isEnabled(effectType) ? (FxReverbDX8) ((EffectList) mixerState.prefix).get(effectType) : null);
                break;

            case 0:
                playbackChorus = applyEffect(playbackChorus, currentPlayer, 5, ((EffectList) mixerState.prefix).isEnabled(effectType) ? (FxChorusDX8) ((EffectList) mixerState.prefix).get(effectType) : null);
                break;

            case 65540:
                playbackEqualizer = applyEffect(playbackEqualizer, currentPlayer, 6, ((EffectList) mixerState.prefix).isEnabled(effectType) ? (FxEqualizer) ((EffectList) mixerState.prefix).get(effectType) : null);
                break;

            case 65544:
                playbackDamp = applyEffect(playbackDamp, currentPlayer, 7, ((EffectList) mixerState.prefix).isEnabled(effectType) ? (FxDamp) ((EffectList) mixerState.prefix).get(effectType) : null);
                break;

            case 65557:
                playbackPitchShift = applyEffect(playbackPitchShift, currentPlayer, 3, ((EffectList) mixerState.prefix).isEnabled(effectType) ? (FxPitchShift) ((EffectList) mixerState.prefix).get(effectType) : null);
                break;

            default:
                if (DebugFlags.enabled)
                    Log.e("MidiPlayerService", "Unexpected effect type=" + effectType);
        }
    }

    /**
     * Same pattern as setAudioEffect, but on karaokeFile with the karaoke effect list in
     * matcherPool; there is no pitch shift case, so that type only logs.
     */
    public final void setKaraokeEffect(int effectType, Boolean enable, FxSetting fxSetting)
    {
    	if (encoder != null)
    		return;

        if (karaokeFile == null)
            return;

        if (fxSetting != null && fxSetting.type != effectType)
        {
            if (DebugFlags.enabled)
                Log.e("MidiPlayerService", "Wrong effect type used. Expected=" + effectType + ", got" + fxSetting);
            return;
        }

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set karaoke effect " + enable + "," + fxSetting);

        ((MidiSettingsSnapshot) mixerState.matcherPool).effects.setEffect(effectType, enable, fxSetting);

        switch (effectType)
        {
            case 8:
                karaokeReverb = applyEffect(karaokeReverb, karaokeFile, 4, ((MidiSettingsSnapshot) mixerState.matcherPool).effects.isEnabled(effectType) ? (FxReverbDX8) ((MidiSettingsSnapshot) mixerState.matcherPool).effects.get(effectType) : null);
                break;

            case 0:
                karaokeChorus = applyEffect(karaokeChorus, karaokeFile, 5, ((MidiSettingsSnapshot) mixerState.matcherPool).effects.isEnabled(effectType) ? (FxChorusDX8) ((MidiSettingsSnapshot) mixerState.matcherPool).effects.get(effectType) : null);
                break;

            case 65540:
                karaokeEqualizer = applyEffect(karaokeEqualizer, karaokeFile, 6, ((MidiSettingsSnapshot) mixerState.matcherPool).effects.isEnabled(effectType) ? (FxEqualizer) ((MidiSettingsSnapshot) mixerState.matcherPool).effects.get(effectType) : null);
                break;

            case 65544:
                karaokeDamp = applyEffect(karaokeDamp, karaokeFile, 7, ((MidiSettingsSnapshot) mixerState.matcherPool).effects.isEnabled(effectType) ? (FxDamp) ((MidiSettingsSnapshot) mixerState.matcherPool).effects.get(effectType) : null);
                break;

            default:
                if (DebugFlags.enabled)
                    Log.e("MidiPlayerService", "Unexpected effect type=" + effectType);
        }
    }

    public final void setKaraokeNormalization(boolean normalize)
    {
    	if (encoder != null)
    		return;

        if (karaokeFile == null)
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set karaoke volume normalization=" + normalize);

        ((MidiSettingsSnapshot) mixerState.matcherPool).muted = normalize;

        // Normalization adds a volume effect at priority 8 whose percent scales the recording's
        // peak to full scale. For example peak 16384 gives 3,276,700 / 16384 = 199 by integer
        // division; peak 0 gives 100.
        karaokeVolume = applyEffect(karaokeVolume, karaokeFile, 8, normalize ? new FxVolumeSetting(trackInfo.peak != 0 ? 32767 * 100 / trackInfo.peak : 100) : null);
    }

    /**
     * Not blocked during encoding, unlike the effect setters. The stored delay is in milliseconds
     * and the channel gets microseconds.
     */
    public final void setKaraokeDelay(int delayMillis)
    {
        if (karaokeFile == null)
            return;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set karaoke delay=", delayMillis, "MidiPlayerService");

        ((MidiSettingsSnapshot) mixerState.matcherPool).balance = delayMillis;

        AudioChannel recording = karaokeFile;
        int delayUs = delayMillis * 1000;
        synchronized (recording)
        {
            recording.userValue = delayUs;
        }
        // Repositioning the transport at the player's current position applies the new offset to
        // the recording.
        transport.setPosition(currentPlayer.getPosition());
    }

    public final void setKaraokeLevel(int volume)
    {
        if (karaokeFile == null)
            return;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set karaoke level=", volume, "MidiPlayerService");

        ((MidiSettingsSnapshot) mixerState.matcherPool).gain = volume;

        // The slider value goes through the volume curve before becoming a channel gain.
        float gain = AudioVolumeUtils.curve.toGain(volume);
        karaokeFile.setVolume(gain);
    }

    /**
     * Null arguments leave that part unchanged. Markers alone do not re-apply the loop, since
     * applyLoop reads only start, end and the enabled flag.
     */
    public final void updateLoop(Long loopStart, Long loopEnd, List<Long> loopMarkers, Boolean loopEnabled)
    {
        if (mixerState == null)
        	return;

        LoopMarkers newState = (LoopMarkers) mixerState.program;
        if (loopStart != null)
        	newState.start = loopStart;
        if (loopEnd != null)
        	newState.end = loopEnd;
        if (loopMarkers != null)
        {
        	newState.markers.clear();
        	newState.markers.addAll(loopMarkers);
        }
        if (loopEnabled != null)
        	newState.enabled = loopEnabled;

        if (loopStart != null || loopEnd != null || loopEnabled != null)
        	 applyLoop();

        notifyChanged();
    }

    public final void applyLoop()
    {
        LoopMarkers loopState = (LoopMarkers) mixerState.program;
        long loopStart = loopState.start;
        long loopEnd = loopState.end;
        boolean loopEnabled = loopState.enabled;

        // Looping needs no active recording, the enabled flag and at least one marker set; -1
        // means unset.
        boolean loop = recorder == null &&
        	    	   loopEnabled &&
        			   (loopStart != -1L || loopEnd != -1L);

        if (loop)
        	currentPlayer.setJumpPoints(loopEnd, -1L);
        else
            currentPlayer.clearJumpSync();
    }

    /**
     * currentPlayer must be a MidiPlayerImpl, because of the cast below. For example level 80 on
     * the lead channel with gain 150 becomes 120, and if that channel is also muted with muted
     * volume 20 it becomes 24, before the inverse curve turns it into the event value.
     */
    public final void updateChannelLevel(int channel)
    {
        int effectiveVolume;
        if (!mixerState.ignoreCase)
        {
            SoundFontConfig settings = (SoundFontConfig) mixerState.source;
            int volume = settings.levels[channel];

            // Apply the lead voice gain
            if (channel == mixerState.minLength)
                volume = volume * mixerState.groupCount / 100;

            // Channels outside the solo set, or muted, play at the muted volume
            int level = (!settings.solo.isEmpty() && !((SoundFontConfig) mixerState.source).solo.get(channel)) ||
                        ((SoundFontConfig) mixerState.source).muted.get(channel) ?
                        volume * mixerState.prefixRune / 100 : volume;

            effectiveVolume = (int) (AudioVolumeUtils.inverseCurve.toGain(level) * 100.0F);
        }
        else
        {
            // A disabled mixer sends 0.
            effectiveVolume = 0;
        }

        if (DebugFlags.enabled)
            Log.v("MidiPlayerService", "Channel " + channel + " level=" + effectiveVolume);

        AudioChannel impl = (MidiPlayerImpl) currentPlayer;
        synchronized (impl)
		{
            // 65536: channel volume event
            if (impl.isOpen())
                BassMidi.streamEvent(impl.handle, channel, 65536, effectiveVolume);
		}
    }

    public final void updateChannelTranspose(int channel)
    {
    	AudioChannel impl = (MidiPlayerImpl) currentPlayer;
    	SoundFontConfig settings = (SoundFontConfig) mixerState.source;
    	// The sum of the global and per-channel transpose is sent offset by 100; global -2 with
    	// channel +3 sends 101.
    	int effectiveTranspose = settings.transpose + settings.transposes[channel] + 100;
        synchronized (impl)
		{
            // 65537: channel transpose event
            if (impl.isOpen())
                BassMidi.streamEvent(impl.handle, channel, 65537, effectiveTranspose);
		}
    }

    /**
     * Time is in microseconds and moves the whole transport, so the karaoke channel follows the
     * player.
     */
    public final void seekTo(long timeUs)
    {
        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "POS:" + timeUs);

        transport.setPosition(timeUs);

        notifyChanged();
    }

    /**
     * Discards an unfinished recording, ignoring close errors and deleting its file, and unloads
     * any karaoke recording. Then it resets the karaoke settings to gain 100, delay 0 and no
     * normalization, clears the karaoke effects and re-enables the mixer.
     */
    public final void deleteTempFiles()
    {
        WavFileRecorder currentRecorder = recorder;
        if (currentRecorder != null)
        {
            File file = currentRecorder.file;

            try
            {
                currentRecorder.close();
            }
            catch (IOException ignored)
            {
            }

            // Cleared before applyLoop so an enabled loop is restored.
            recorder = null;

            applyLoop();
            file.delete();
        }

        if (karaokeFile != null)
        {
            MidiSettingsSnapshot settings = (MidiSettingsSnapshot) mixerState.matcherPool;
            settings.gain = 100;
            settings.balance = 0;
            settings.muted = false;

            EffectList effects = settings.effects;
            effects.settings.clear();
            effects.enabledTypes.clear();

            // The path is taken before close so the file can still be deleted afterwards.
            File file = karaokeFile.source.getFile();

            karaokeFile.close();
            karaokeFile = null;

            file.delete();
        }

        trackInfo = null;

    	karaokeVolume = null;
    	karaokeDamp = null;
        karaokeChorus = null;
    	karaokeReverb = null;
        karaokeEqualizer = null;

        setDisabled(false);
    }

    /**
     * Saves the preset file when the channel or loop settings have changed.
     */
    public final void savePreset()
    {
        // Nothing to save when the file has no preset writer, or when the channel settings and
        // loop equal what the writer last held.
        MidiConfigurationFile writer = presetWriter;
        if (writer == null)
            return;

        SoundFontConfig savedSettings = (SoundFontConfig) writer.settings;
        LoopMarkers savedLoop = (LoopMarkers) writer.markers;
        if (savedSettings.equals((SoundFontConfig) mixerState.source) && savedLoop.equals((LoopMarkers) mixerState.program))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Saving configuration file: " + (File) presetWriter.file);

        try
        {
            // Save preset file completely overriding the old one
            File presetFile = (File) presetWriter.file;
            // The old file is always removed. A new one is written only when the state differs
            // from the defaults, so going back to defaults leaves no preset file.
            if (presetFile.exists())
                presetFile.delete();

            PatternMatcher state = mixerState;
            presetWriter = new MidiConfigurationFile(presetFile, currentPlayer, (SoundFontConfig) state.source, (LoopMarkers) state.program);

            if (!((SoundFontConfig) mixerState.source).isDefault() || !((LoopMarkers) mixerState.program).equals(LoopMarkers.DEFAULT))
                presetWriter.save();
        }
        catch (Exception e)
        {
            if (DebugFlags.enabled)
                Log.i("MidiPlayerService", "Unable to save preset file");

            ((File) presetWriter.file).delete();
            Toaster.show(service, R.string.preset_save_error, null, true);
        }
    }

    /**
     * Writes file, playlist, mode, position, karaoke recording and karaoke mode. Position is 0
     * with no open player, and errors are reported rather than thrown.
     */
    public final void savePlaybackStatus()
    {
    	if (playbackStatus.getCurrentFile() == null)
    	{
            if (DebugFlags.enabled)
                Log.d("MidiPlayerService", "No playback status to be saved");

    		return;
    	}

        try
        {
            if (DebugFlags.enabled)
                Log.d("MidiPlayerService", "Saving the playback status");

            MidiPlaybackStatusFile file = new MidiPlaybackStatusFile(
        		service,
        		playbackStatus.getCurrentFile(),
                playbackStatus.getPlaylist(),
                playbackStatus.getPlaybackMode(),
        		currentPlayer != null ? currentPlayer.getPosition() : 0L,
        		karaokeFile,
        		karaokeMode);

            file.save();
        }
        catch (Exception e)
        {
            if (DebugFlags.enabled)
                Log.e("MidiPlayerService", "Unable to save the playback status");

            ErrorReporter.report(e);
        }
    }

    /* ============================================================================================
     * Operation methods
     * ============================================================================================
     */

    public final void play()
    {
        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "PLAY");

        // With no player, a started load is told to play when it finishes; otherwise the call is
        // ignored.
        if (currentPlayer == null)
        {
        	// Automatically play as soon as the loading has completed
        	MidiLoaderTask task = openTask;
        	if (task != null && task.wavLoaded)
        		task.autoPlay = true;

        	return;
        }

        boolean recording = recorder != null;
        // Recording asks for voice-recording focus. Without focus the transport is not started,
        // but observers are still notified.
        boolean hasFocus = requestAudioFocus(recording);
        if (hasFocus)
        {
            transport.play();
            WavFileRecorder currentRecorder = recorder;
            // Capture starts only after the transport plays, and only for a recorder with a
            // channel.
            if (currentRecorder != null && (currentRecorder.channel != null))
            {
                if (DebugFlags.enabled)
                    Log.d("WavFileRecorderAudio", "Starting the recording");
                currentRecorder.stopped = false;
                currentRecorder.audioRecord.startRecording();
            }
        }

        notifyChanged();
    }

	public final void pause()
    {
        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "PAUSE");

        transport.pause();
        WavFileRecorder currentRecorder = recorder;
        if (currentRecorder != null)
        {
            if (currentRecorder.channel != null)
            {
                if (DebugFlags.enabled)
                    Log.d("WavFileRecorderAudio", "Stopping the recording");
                currentRecorder.stopped = true;
                currentRecorder.audioRecord.stop();
            }

            // Move the pause location to the end of the recorded data
            long position = recorder.bytesWritten * 1000000L / recorder.format.getBytesPerSecond();
            transport.setPosition(position);
        }

        // Focus is kept while a transient loss is in effect and released otherwise.
        if ((MidiAudioDeviceStatus$AudioFocusLoss) audioFocusState.focusLoss != MidiAudioDeviceStatus$AudioFocusLoss.TRANSIENT)
            releaseAudio();

        notifyChanged();
    }

    /**
     * Checks in order: initializing, loading (by file type), encoding, the transport state of an
     * open file, and finally CLOSED.
     */
    public final MidiPlayerStatus getStatus()
    {
        if (!initialized)
            return MidiPlayerStatus.INITIALIZING;

        MidiLoaderTask task = openTask;
        if (task != null)
        {
            AudioFileFormat$Type type = task.loader.fileType;

            if (type == AudioFileFormat$Type.MID)
                return MidiPlayerStatus.LOADING_MID;
            else if (type == AudioFileFormat$Type.MOD)
                return MidiPlayerStatus.LOADING_MOD;
            else
                return MidiPlayerStatus.LOADING_AUDIO;
        }

        if (encoder != null)
            return MidiPlayerStatus.ENCODING;

        if (currentPlayer != null)
        {
            // Transport states in declaration order
            switch (transport.getState().ordinal())
            {
                // The first transport state falls through to CLOSED.
                case 0:
                    break;

                case 1:
                    return MidiPlayerStatus.STOPPED;

                case 2:
                    return (recorder != null) ? MidiPlayerStatus.RECORDING : MidiPlayerStatus.PLAYING;

                case 3:
                    return (recorder != null) ? MidiPlayerStatus.RECORDING_PAUSED : MidiPlayerStatus.PAUSED;

                default:
                    throw new IncompatibleClassChangeError();
            }
        }

        return MidiPlayerStatus.CLOSED;
    }

    /**
     * Reads the encoding transport while encoding, so progress reflects the export; 0 when there
     * is no transport.
     */
    public final long getPosition()
    {
        EncodingSession encoder = this.encoder;
        MediaCodecConfigHolder transport = (encoder == null) ? this.transport : (MediaCodecConfigHolder) encoder.transport;
        return (transport != null) ? transport.getPosition() : 0L;
    }

    /**
     * Lyric steps come from the stream's embedded lyrics, so they are not forwarded when external
     * lyrics are loaded.
     */
    public final void notifyLyricsStep(int totalLyricsPos)
    {
    	if (playbackStatus.externalLyrics == null)
    	{
            MidiPlayerController h = observer;
            if (h != null)
    		    h.onPlayerChanged(new LyricsStepEvent(totalLyricsPos));
    	}
    }

    public final void notifyChanged()
    {
        if (notificationsSuppressed)
            return;

        // The observer is called directly with an update event, and a status runnable is also
        // posted.
        MidiPlayerController h = observer;
        if (h != null)
            h.onPlayerChanged(new PlayerUpdate(2));

        DebugFlags.post(new PlayerStatusRunnable(this, 0));
    }

    /**
     * A sync of the playing stream moved the position (a loop or marker jump); observers hear of it
     * on the main thread.
     */
    public final void onSyncEvent()
    {
        DebugFlags.post(new PlayerStatusRunnable(this, 2));
    }

    /**
     * The MIDI stream switched its mode (GM, GS, XG...); observers hear of it on the main thread.
     */
    public final void onModeChanged()
    {
        DebugFlags.post(new PlayerStatusRunnable(this, 2));
    }

    /**
     * The audio output device changed (audioFocusState holds the new selection).
     */
    public final void updateAudioOutput()
    {
        notifyChanged();
    }

    /**
     * The media route changed.
     */
    public final void onAudioRouteChanged()
    {
        notifyChanged();
    }

    public final Charset getCharset()
    {
        // With detection on, the charset named by the lyrics is used. A missing name, or one
        // Charset.forName rejects, falls back to the configured encoding.
        boolean detect = (Boolean) settingsGroup.lyricsCharsetAuto.value;
        Charset charset = null;
        if (detect)
        {
        	String charsetName;
        	Lyrics lyrics = playbackStatus.getLyrics();
        	if (lyrics == null)
        		charsetName = null;
        	else
        		charsetName = lyrics.getCharsetName();
            if (charsetName != null)
            {
                try
                {
                    charset = Charset.forName(charsetName);
                }
                catch (Exception e)
                {
                    if (DebugFlags.enabled)
                        Log.w("MidiPlayerService", "Error while detecting charset", e);
                }
            }
        }

        return (charset == null) ? ((TextEncoding) settingsGroup.lyricsCharset.value).toCharset() : charset;
    }

    public final void setReverbLevel(int level)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set reverb level=", level, "MidiPlayerService");

        AudioChannel player = (BassMidiStream) currentPlayer;
        // Percent becomes a 0–1 fraction; 35 sets 0.35.
        float reverb = level / 100.0F;
        synchronized (player)
        {
            // 73737: reverb attribute
            boolean result = player.bassStream.setAttribute(73737, reverb);
            if (DebugFlags.enabled)
                Log.d(player.tag, "Setting reverb to " + reverb + ", result=" + result);
        }
    }

    /**
     * Returns 120 for non-MIDI files, and also when the stream is closed, although the stored
     * speed still changes then. For example tempoMicros 500,000 at 150 percent gives 333,333 µs
     * per beat and 60,000,000 / 333,333 = 180 bpm.
     */
    public final int setSpeed(int percent)
    {
        boolean isMidi = currentPlayer instanceof BassMidiStream;
        int bpm = 120;
        if (!isMidi)
            return 120;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set speed percent=", percent, "MidiPlayerService");

        ((SoundFontConfig) mixerState.source).speed = percent;

        BassMidiStream impl = (BassMidiStream) currentPlayer;
        synchronized (impl)
		{
            if (impl.isOpen())
            {
                impl.tempoScale = percent / 100.0F;
                impl.updateTempo();

                bpm = 60000000 / (int) (impl.tempoMicros / impl.tempoScale);
            }
		}

        notifyObserver(new PlayerUpdate(0));
        return bpm;
    }

    public final void setTranspose(int transpose)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set transpose=", transpose, "MidiPlayerService");

        ((SoundFontConfig) mixerState.source).transpose = transpose;

        // Every channel is re-sent, because each channel's value includes the global transpose.
        for (int i = 0; i < ((BassMidiStream) currentPlayer).channelCount; i++)
        {
            updateChannelTranspose(i);
        }

        notifyObserver(new PlayerUpdate(0));
    }

    /*
     * Volume settings
     */

    public final void setChannelLevel(int channel, int volume)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set channel " + channel + " level=" + volume);

        ((SoundFontConfig) mixerState.source).levels[channel] = volume;
        updateChannelLevel(channel);

        notifyObserver(new PlayerUpdate(0));
    }

    /**
     * Works for any file type, unlike the per-channel setters.
     */
    public final void setVolume(int volume)
    {
        if (currentPlayer == null)
            return;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set volume=", volume, "MidiPlayerService");

        ((SoundFontConfig) mixerState.source).volume = volume;

        float gain = AudioVolumeUtils.curve.toGain(volume);
        currentPlayer.setVolume(gain);

        notifyObserver(new PlayerUpdate(0));
    }

    public final void setChannelMuted(int channel, boolean muted)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set channel " + channel + " muted=" + muted);

        ((SoundFontConfig) mixerState.source).muted.set(channel, muted);
        updateChannelLevel(channel);

        notifyObserver(new PlayerUpdate(0));
    }

    public final void setMetronome(MetronomeBeats mode)
    {
        AudioChannel current = currentPlayer;
        if (!(current instanceof BassMidiStream))
            return;

        BassMidiStream player = (BassMidiStream) current;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set metronome=" + mode);

        int beatCount;
        synchronized (player)
        {
            beatCount = player.extraChannels;
        }
        // Only streams with extra channels get the metronome, and it is placed on the first
        // channel after the file's own.
        if (beatCount > 0)
            player.setMetronome(player.channelCount, mode);
    }

    public final void setChannelSolo(int channel, boolean solo)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set channel " + channel + " solo=" + solo);

        ((SoundFontConfig) mixerState.source).solo.set(channel, solo);

        // A solo change can affect every other channel, so all levels are recomputed.
        for (int i = 0; i < ((BassMidiStream) currentPlayer).channelCount; i++)
        {
            updateChannelLevel(i);
        }

        notifyObserver(new PlayerUpdate(0));
    }

    public final void setMutedVolume(int mutedVolume)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("Set muted volume=", mutedVolume, "MidiPlayerService");

        // Muted and non-solo channels play at this percent of their level, so every channel is
        // recomputed.
        mixerState.prefixRune = mutedVolume;

        for (int i = 0; i < ((BassMidiStream) currentPlayer).channelCount; i++)
            updateChannelLevel(i);

        notifyObserver(new PlayerUpdate(0));
    }

    public final void setProgram(int channel, MidiPatch midiPatch)
    {
        if (!(currentPlayer instanceof MidiPlayerImpl))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set program ch=" + channel + ", program=" + midiPatch);

        ((SoundFontConfig) mixerState.source).patches[channel] = midiPatch;

        MidiPlayerImpl player = (MidiPlayerImpl) currentPlayer;
        synchronized (player)
		{
            if (player.isOpen())
            {
                player.patches[channel] = midiPatch;

                // A null patch restores the program the file itself set on that channel.
                if (midiPatch != null)
                    player.applyPatch(channel, midiPatch);
                else
                    player.applyPatch(channel, player.channelStates[channel].patch);
            }
		}

        notifyObserver(new PlayerUpdate(0));
    }

    public final void setLeadVoice(int channel, int voiceGain)
    {
        if (!(currentPlayer instanceof MidiPlayerImpl))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set lead voice channel=" + channel + ", volume=" + voiceGain);

        PatternMatcher state = mixerState;
        state.groupCount = voiceGain;
        // Changing the lead channel re-levels the old one so it loses the lead gain.
        int oldIndex = state.minLength;
        if (channel != oldIndex)
        {
            state.minLength = channel;
            updateChannelLevel(oldIndex);
        }
        updateChannelLevel(channel);

        notifyObserver(new PlayerUpdate(0));
    }

    public final void setChannelTranspose(int channel, int transpose)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set transpose ch=" + channel + " transpose=" + transpose);

        ((SoundFontConfig) mixerState.source).transposes[channel] = transpose;
        updateChannelTranspose(channel);

        notifyObserver(new PlayerUpdate(0));
    }

    /**
     * Calls a setter only for values that differ from the defaults (unmuted, no solo, level 100,
     * transpose 0, no patch, no control overrides). Each setter notifies on its own.
     */
    public final void resetChannel(int channel)
    {
        PatternMatcher state = mixerState;
        if (state == null)
            return;

        SoundFontConfig settings = (SoundFontConfig) state.source;
        if (settings.muted.get(channel))
            setChannelMuted(channel, false);
        if (settings.solo.get(channel))
            setChannelSolo(channel, false);
        if (settings.levels[channel] != 100)
            setChannelLevel(channel, 100);
        if (settings.transposes[channel] != 0)
            setChannelTranspose(channel, 0);
        if (settings.patches[channel] != null)
            setProgram(channel, null);

        for (MidiAudioControl control : MidiAudioControl.values())
        {
            if (settings.controls[channel][control.ordinal()] != null)
                setControl(channel, control, null);
        }
    }

    public final void setControl(int channel, MidiAudioControl control, Integer value)
    {
        if (!(currentPlayer instanceof MidiPlayerImpl))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set control ch=" + channel + ", control=" + control + ", value=" + value);

        ((SoundFontConfig) mixerState.source).controls[channel][control.ordinal()] = value;

        MidiPlayerImpl player = (MidiPlayerImpl) currentPlayer;
        synchronized (player)
		{
            if (player.isOpen())
            {
                player.channelControlOverrides[channel][control.ordinal()] = value;

                if (value != null)
                    player.applyControlOverride(channel, control);
                else
                {
                    // A null value sends the controller value the file itself set on that channel.
                    int defaultValue = player.channelStates[channel].controlValues[control.ordinal()];
                    BassMidi.streamEvent(player.handle, channel, control.event, defaultValue);
                }
            }
		}

        notifyObserver(new PlayerUpdate(0));
    }

    /**
     * Unlike notifyChanged, this ignores notificationsSuppressed.
     */
    public final void notifyObserver(PlayerEvent event)
    {
        MidiPlayerController h = observer;
        if (h != null)
            h.onPlayerChanged(event);
    }

    public final void setDisabled(boolean disabled)
    {
        if (!(currentPlayer instanceof BassMidiStream))
            return;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Set disabled=" + disabled);

        // Each channel is re-sent through setChannelMuted with its own muted flag, which
        // recomputes its level; while disabled that level is 0.
        mixerState.ignoreCase = disabled;
        for (int i = 0; i < ((BassMidiStream) currentPlayer).channelCount; i++)
        {
            setChannelMuted(i, ((SoundFontConfig) mixerState.source).muted.get(i));
        }
    }
}
