/*
 * Retained fragment that starts and binds the MIDI service, takes the player engine from the
 * returned binder and exposes player commands and getters that fall back to defaults while no
 * engine is connected. onResume starts and binds the service, and onServiceConnected stores the
 * engine, makes this controller its observer, forwards a player event and calls refresh. refresh
 * updates the registered UI observers and runs actions queued by runWhenReady while the status was
 * INITIALIZING. onStop keeps the binding across configuration changes and unbinds otherwise, and a
 * recording is paused only on a real stop.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.media.AudioRecord;
import android.os.IBinder;
import android.util.Log;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public class MidiPlayerController extends RetainedFragment implements ServiceConnection, PlayerObserver, Refreshable {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. disconnectService reads its
     * service whenever playerEngine is non-null, and playerEngine is only assigned from it.
     */
    public ServiceBinder boundService;

    /**
     * Null until the service connects and again after a disconnect. While it is null getStatus
     * reports INITIALIZING, and the commands and getters return early or give null or 0.
     */
    public MidiPlayerService playerEngine;

    /**
     * Records what bindService returned, so disconnectService can still unbind when the connection
     * never delivered an engine.
     */
    private boolean serviceBound;

    /**
     * onPlayerChanged iterates this list under its own lock, so changes to it need to synchronize
     * on the same object.
     */
    public final ArrayList<PlayerObserver> observers = new ArrayList<>();

    /**
     * Keeps registration order and ignores a duplicate add, though registerObserverUi still
     * refreshes the observer again.
     */
    public final LinkedHashSet<Refreshable> uiObservers = new LinkedHashSet<>();

    /**
     * Sent as the reload extra on each onResume, then set back to true, so setting it to false
     * skips the reload for one resume only.
     */
    public boolean reloadOnResume = true;

    /**
     * Filled by runWhenReady while the status is INITIALIZING, and emptied by refresh once it is
     * not.
     */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public String getActivityTag() {
        FragmentActivity lifecycleOwner = attachment == null ? null : attachment.lifecycleOwner;
        if (lifecycleOwner == null)
            return "";
        // Used only in debug logs, giving " [ActivityName]" or an empty string when there is no
        // owning activity.
        return " [" + lifecycleOwner.getClass().getSimpleName() + "]";
    }

    // recovers the MidiPlayer instance for the given owner
    public static MidiPlayerController recover(FragmentActivity ctx)
    {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "MidiPlayer instance recovery: " + ctx.getClass().getSimpleName());

        return (MidiPlayerController) getOrCreate(ctx, MidiPlayerController.class, null);
    }

    public MidiPlayerController(Application context) {
        super(context);
    }

    @Override
    public void onResume() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "onResume " + this + getActivityTag());

        super.onResume();

        // Ensure the service is running, and connect to it
        Context context = Objects.requireNonNull(getApplication());
        Intent intent = new Intent(context, MidiService.class);
        intent.setAction("it.selvitia.midi.start");
        intent.putExtra("it.selvitia.midi.reload", reloadOnResume);
        // Any exception from startService is ignored, and binding below is still attempted.
        try {
            context.startService(intent);
        } catch (Exception ignored) {
        }

        // Bind to the Service
        if (playerEngine == null) {
            if (DebugFlags.enabled)
                Log.d("MidiPlayer", "Connecting service" + this + getActivityTag());

            Intent serviceIntent = new Intent(context, MidiService.class);
            // Flag 0 binds without BIND_AUTO_CREATE, so the connection comes through only while
            // the service started above is running.
            serviceBound = context.bindService(serviceIntent, this, 0);
        }

        // When the engine outlived a configuration change, where onStop only removed the observer,
        // this controller takes the observer slot back.
        if (playerEngine != null) {
            if (DebugFlags.enabled)
                Log.d("MidiPlayerService", "Setting observer: " + this);

            playerEngine.observer = this;
        }

        reloadOnResume = true;
    }

    @Override
    public void onPause() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "onPause " + this + getActivityTag());

        super.onPause();

        // The preset is saved on every pause.
        if (playerEngine != null)
            playerEngine.savePreset();
    }

    @Override
    public void onStop() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "onStop " + this + getActivityTag());

        super.onStop();

        // A recording is paused only on a real stop. During a configuration change such as
        // rotation it keeps running into the recreated activity.
        if (getStatus() == MidiPlayerStatus.RECORDING && !getActivity().isChangingConfigurations()) {
            pause();
        }

        // Across a configuration change the binding is kept and only the observer is dropped, so
        // the recreated activity reuses playerEngine without rebinding.
        if (!getActivity().isChangingConfigurations()) {
            disconnectService();
        } else {
            if (playerEngine != null)
                playerEngine.removeObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "onDestroy " + this + getActivityTag());

        // Calling this after onStop has already unbound is harmless: with playerEngine null and
        // serviceBound false, disconnectService does nothing.
        disconnectService();
        super.onDestroy();
    }

    //
    // ServiceConnection interface
    //

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "onServiceConnected " + this + getActivityTag() + " " + name + ", " + service);

        // The cast requires the binder to be this app's ServiceBinder, which holds the service
        // object directly.
        boundService = (ServiceBinder) service;

        if (DebugFlags.enabled)
            Log.d("MidiService", "Setting connected activity: " + this);

        MidiService midiService = boundService.service;
        // disconnectService clears dialogOwner later only if it still points at this controller.
        midiService.dialogOwner = this;
        midiService.refresh();

        playerEngine = boundService.service.player;

        if (DebugFlags.enabled)
            Log.d("MidiPlayerService", "Setting observer: " + this);

        playerEngine.observer = this;

        // Notify the player observers
        onPlayerChanged(new PlayerUpdate(2));

        // Refresh the UI
        refresh();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "onServiceDisconnected " + this + getActivityTag() + " " + name);

        // serviceBound is left unchanged, so a later disconnectService still unbinds.
        boundService = null;
        playerEngine = null;
    }

    //
    // PlayerObserver interface
    //

    @Override
    public void onPlayerChanged(PlayerEvent event) {
        synchronized (observers) {
            for (PlayerObserver observer : observers)
                observer.onPlayerChanged(event);
        }
    }

    //
    // ======================= public Player commands ===========================
    //

    public void play() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "play() called");

        if (playerEngine == null)
            return;

        playerEngine.play();
    }

    public void record() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "record() called");

        MidiPlayerService engine = playerEngine;
        if (engine == null)
            return;

        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "RECORD");

        // Without a loaded player there is nothing to record.
        if (engine.currentPlayer == null)
            return;

        // Playback is stopped, audio focus taken and the song rewound to 0 before the recorder
        // exists. A focus refusal aborts at this point with playback stopped.
        engine.stop();
        if (!engine.requestAudioFocus(true))
            return;

        engine.seekTo(0L);

        // Pick the first format the device is able to record
        Iterator<SamplesFormat> iterator = Arrays.asList(new SamplesFormat[] {
                new SamplesFormat(engine.bassConfig.audioFormat.sampleRate, 1, 16),
                SamplesFormat.MONO_16BIT_44100,
                SamplesFormat.MONO_16BIT_22050,
                SamplesFormat.MONO_16BIT_16000,
                SamplesFormat.MONO_16BIT_11025 }).iterator();
        SamplesFormat format = null;
        // getMinBufferSize returns a negative error code for combinations the device cannot
        // record, so the first candidate with a positive size wins. For example, if the engine's
        // own rate fails but 44100 works, MONO_16BIT_44100 is chosen.
        while (iterator.hasNext()) {
            SamplesFormat candidate = iterator.next();
            // 16/12: mono/stereo input channel mask, 3/2: 8/16 bit PCM encoding
            if (AudioRecord.getMinBufferSize(candidate.sampleRate, candidate.channels == 1 ? 16 : 12,
                    candidate.bitsPerSample == 8 ? 3 : 2) > 0) {
                format = candidate;
                break;
            }
        }

        if (format == null) {
            if (DebugFlags.enabled)
                Log.e("MidiPlayerService", "Unable to find a suitable recording format");

            MidiService service = engine.service;
            service.showErrorDialog(engine.observer, R.string.record_error, service.getString(R.string.BASS_ERROR_FORMAT));
            return;
        }

        if (DebugFlags.enabled)
            Log.i("MidiPlayerService", "Recording format: " + format);

        try {
            // Any earlier recording file is deleted first. An exception from creating the recorder
            // or applying the loop shows an error dialog and aborts before transport.play is
            // called.
            File file = new File(engine.preferences.audioDir, "RAWAUDIO-record.wav");
            file.delete();
            engine.recorder = new WavFileRecorder(file, format, engine);
            engine.applyLoop();
        } catch (Exception e) {
            if (DebugFlags.enabled)
                Log.e("MidiPlayerService", "Error when starting recording", e);

            engine.service.showErrorWithCause(engine.observer, R.string.record_error, null, e);
            return;
        }

        Point point = SpanUtils.getScreenSize(engine.service);
        // The expected length is channelLength * 100 * sampleRate / (speed * 1000000). For
        // example, 2000000, 44100 and a speed of 100 give 8820000000000 / 100000000 = 88200. The
        // last argument is the shorter screen side.
        engine.trackInfo = new RecordingSession(format,
                engine.currentPlayer.getChannelLength() * 100L * format.sampleRate
                        / (((SoundFontConfig) engine.mixerState.source).speed * 1000000L),
                Math.min(point.x, point.y));

        AudioDeviceSelection device = (AudioDeviceSelection) engine.audioFocusState.deviceSelection;
        // Karaoke mode is on only when a device selection exists and reports headphones connected.
        engine.karaokeMode = device != null && device.headphonesConnected;

        engine.transport.play();

        WavFileRecorder recorder = engine.recorder;
        // stopped is cleared before AudioRecord starts, and nothing is started when the recorder
        // has no channel.
        if (recorder.channel != null) {
            if (DebugFlags.enabled)
                Log.d("WavFileRecorderAudio", "Starting the recording");

            recorder.stopped = false;
            recorder.audioRecord.startRecording();
        }

        // Observers are notified last, after the transport and recorder have started.
        engine.notifyChanged();
    }

    public void pause() {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "pause() called");

        if (playerEngine == null)
            return;

        playerEngine.pause();
    }

    public void disconnectService() {
        // With no engine there is no observer or dialog owner to clear, but a pending bind still
        // has to be released.
        if (playerEngine == null) {
            if (serviceBound) {
                serviceBound = false;
                getApplication().unbindService(this);
            }
            return;
        }

        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "Disconnecting service " + this + getActivityTag());

        playerEngine.removeObserver(this);

        MidiService midiService = boundService.service;
        // Clears dialogOwner only if it still points here, leaving alone any controller that has
        // replaced this one.
        if (midiService.dialogOwner == this) {
            if (DebugFlags.enabled)
                Log.d("MidiService", "Removing connected activity: " + this);

            midiService.dialogOwner = null;
            midiService.refresh();
        }

        Context context = getApplication();
        context.unbindService(this);
        serviceBound = false;
        playerEngine = null;
    }

    public void open(StorageItem midiStorageItem, Boolean autoPlay, StoragePlaylist playlist) {
        if (DebugFlags.enabled)
            Log.d("MidiPlayer", "open() called with: midiStorageItem = [" + midiStorageItem + "], autoPlay = [" + autoPlay + "], playlist = [" + playlist + "]");

        // Opening is deferred through runWhenReady, so a call made before the service connects
        // runs on the first refresh after connection.
        runWhenReady(new RouteTask(this, midiStorageItem, autoPlay, playlist, 11));
    }

    public void registerObserverUi(Refreshable observer) {
        if (DebugFlags.enabled)
            Log.v("MidiPlayer", "registerObserverUi: " + observer);

        uiObservers.add(observer);
        // A new observer is refreshed at once, without waiting for the next player change.
        observer.refresh();
    }

    public void unregisterObserverUi(Refreshable observer) {
        if (DebugFlags.enabled)
            Log.v("MidiPlayer", "unregisterObserverUi: " + observer);

        uiObservers.remove(observer);
    }

    @Override
    public void refresh() {
        // Iterates a copy so observers may unregister during refresh, and the contains check skips
        // any removed earlier in the same pass.
        ArrayList<Refreshable> observers = new ArrayList<>(uiObservers);
        for (Refreshable observer : observers) {
            // make sure the observer is still registered
            if (uiObservers.contains(observer))
                observer.refresh();
        }

        if (pendingActions.size() > 0 && getStatus() != MidiPlayerStatus.INITIALIZING) {
            // The queue is copied and cleared before any action runs, so an action that queues
            // more work or calls refresh does not modify the list being iterated.
            ArrayList<Runnable> temp = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Runnable pendingAction : temp)
                pendingAction.run();
        }
    }

    public MidiPlaybackStatus getPlaybackStatus() {
        return playerEngine == null ? null : playerEngine.playbackStatus;
    }

    public SoundFontSetupState getPendingOverlay() {
        return playerEngine == null ? null : playerEngine.synthController;
    }

    public AudioChannel getAudioSource() {
        return playerEngine == null ? null : playerEngine.currentPlayer;
    }

    public SoundFontConfig getSoundFontConfig() {
        return playerEngine == null || playerEngine.mixerState == null ? null : (SoundFontConfig) playerEngine.mixerState.source;
    }

    public SoundFontConfig getPlaybackSettings() {
        if (playerEngine == null)
            return null;

        // Settings are returned only for a BassMidiStream player; any other player gives null.
        if (playerEngine.currentPlayer instanceof BassMidiStream) {
            SoundFontConfig config = getSoundFontConfig();
            if (config != null)
                return config;
        }

        return null;
    }

    /**
     * Length of the open song, in microseconds; 0 when none.
     */
    public long getDuration() {
        MidiPlayerService engine = playerEngine;
        return engine == null || engine.transport == null ? 0L : engine.transport.getLength();
    }

    public long getCurrentPosition() {
        return playerEngine == null ? 0 : playerEngine.getPosition();
    }

    public long getPositionMicros() {
        MidiPlayerService engine = playerEngine;
        long position = 0L;
        if (engine != null) {
            EncodingSession holder = engine.encoder;
            // While an encoding holds the player, getLength is read from the encoder's transport
            // instead of the engine transport; the result is 0 when neither exists.
            MediaCodecConfigHolder clock = holder == null ? engine.transport : (MediaCodecConfigHolder) holder.transport;
            if (clock != null)
                position = clock.getLength();
        }
        return position;
    }

    public void setSelection(Long loopStartTicks, Long loopEndTicks, List markers, Boolean livePlacement) {
        if (playerEngine == null)
            return;

        playerEngine.updateLoop(loopStartTicks, loopEndTicks, markers, livePlacement);
    }

    public PatternMatcher getSynthConfig() {
        return playerEngine == null ? null : playerEngine.mixerState;
    }

    public MidiPlayerStatus getStatus() {
        return playerEngine == null ? MidiPlayerStatus.INITIALIZING : playerEngine.getStatus();
    }

    public StreamHandle getPlaybackSession() {
        return playerEngine == null ? null : playerEngine.karaokeFile;
    }

    /**
     * The encoding that holds the player (the song is being converted to audio), or null.
     */
    public EncodingSession getBlockingTask() {
        return playerEngine == null ? null : playerEngine.encoder;
    }

    // if not ready, add the job to the pending actions run when ready
    public void runWhenReady(Runnable pendingAction) {
        // Runs at once unless the status is INITIALIZING; otherwise the action waits in
        // pendingActions for refresh.
        if (getStatus() != MidiPlayerStatus.INITIALIZING)
            pendingAction.run();
        else
            pendingActions.add(pendingAction);
    }
}
