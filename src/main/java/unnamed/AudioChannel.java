package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.un4seen.bass.BASS;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.play.AudioChannelPlayStatus;
import it.selvitia.midi.play.AudioChannelType;
import it.selvitia.midi.play.SoundException;
import it.selvitia.util.file.StorageItem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A wrapper around a BASS channel. Instances of this class must be thread safe.
 */
public abstract class AudioChannel implements AutoCloseable {
    /**
     * Shared by all subclasses, so ids are unique across every channel type; incrementAndGet runs
     * before the value is read, so the first channel gets 1.
     */
    public static final AtomicInteger nextId = new AtomicInteger();

    /**
     * For logging
     */
    public final String tag = getClass().getSimpleName();


    /**
     * Source of the audio file, typically a file object
     */
    public final StorageItem source;

    /**
     * Set to true when the stream is stopped, even if not paused
     */
    public volatile boolean stopped = true;

    /**
     * Restart flag passed to the next play call: set by seekTo() and cleared once used
     */
    public boolean resumable = true;

    /**
     * The BASS stream wrapper, use {@link #setStream(BassMixerChannel)} and
     * {@link #resetStream()} to set it
     */
    public BassChannel bassStream;

    /**
     * True after a mixer stream has been set with {@link #setStream(BassMixerChannel)}
     */
    public boolean mixerStreamSet;

    /**
     * Channel id
     */
    public final int id;

    /**
     * Reference to midi player
     */
    public volatile MidiPlayerService player;

    /**
     * True if the channel is looping
     */
    public final boolean looping;

    /**
     * Number of bytes still to be decoded, or -1 if not limited
     */
    public int remainingBytes = -1;

    /**
     * BASS channel handle, 0 when closed
     */
    public int handle;

    /**
     * Handle of the jump sync proc, 0 if none is set
     */
    public int syncHandle;

    /**
     * Set to true when the playback position is moved to the start point of the jump range
     */
    public volatile boolean atSyncPoint;

    /**
     * Start and end point of the jump range (in microseconds). If jumpStart is -1, there is
     * no jump range
     */
    public volatile long jumpStart = -1L, jumpEnd = -1L;

    /**
     * Sync proc attached to the end of the channel
     */
    public final PlaybackSyncProc jumpSyncStart = new PlaybackSyncProc(this, 0);

    /**
     * Sync proc attached to the jump start position, it receives the jump end as user data
     */
    public final PlaybackSyncProc jumpSyncEnd = new PlaybackSyncProc(this, 1);

    /**
     * List of FX created on this channel, by their ID. Can be empty if no FX exist
     */
    public final HashSet<Integer> fxIds = new HashSet<>();

    /**
     * List of syncs to apply to this channel when the playback starts
     */
    public ArrayList<EventHandler2> syncProcs;

    /**
     * Delay of the position, in microseconds (the karaoke delay)
     */
    public int userValue;

    /**
     * Playback state kept by the players: started once playback began, seeking while a seek is in
     * progress; a seek records whether it stayed on lastPosition (stationary), marks the state
     * dirty and clears finished
     */
    public volatile boolean started, seeking, stationary, dirty, finished;
    public volatile long lastPosition;

    /**
     * Notified of the playing position, in milliseconds
     */
    public SyncScheduler positionNotifier;


    /**
     * A zero handle means the BASS open failed. The constructor then throws SoundException without
     * declaring it, through sneakyThrow. Until setStream is called, high-level calls go through a
     * plain BassChannel wrapper.
     */
    public AudioChannel(int handle, boolean looping, StorageItem source) {
        if (handle == 0)
            throw sneakyThrow(new SoundException("Can't open " + tag));

        id = nextId.incrementAndGet();
        this.source = source;
        this.handle = handle;
        this.looping = looping;
        bassStream = new BassChannel(this);
    }


    /**
     * Sets the midi player reference
     */
    public final synchronized void setPlayer(MidiPlayerService player) {
        this.player = player;
    }

    /**
     * Removes the existing playback sync proc, a new one is set only if the new start point is not -1
     *
     * @param start Start point, in microseconds, or -1
     * @param end   End point, in microseconds
     */
    public final synchronized void setJumpPoints(long start, long end) {
        // Skips re-registering when the same range already has a live sync. A zero syncHandle
        // forces registration even for identical points, and applySyncProcs relies on this.
        if (syncHandle != 0 && start == jumpStart && end == jumpEnd)
            return;

        // clearJumpSync resets jumpStart and jumpEnd to -1, so the new values must be assigned
        // after it.
        clearJumpSync();
        jumpStart = start;
        jumpEnd = end;

        if (jumpStart != -1) {
            // On failure syncHandle stays 0, so the next call with the same points tries again.
            if ((syncHandle = addJumpSync(jumpStart, jumpEnd)) == 0 && DebugFlags.enabled)
                Log.e(tag, "Unable to set jump sync proc, err=" + BassLogger.getErrorCode());
        }
    }

    /**
     * Only the start is converted to a byte position, e.g. 2500000 us becomes 2.5 s. The end is
     * handed to jumpSyncEnd as user data, still in microseconds.
     */
    public int addJumpSync(long jumpStart, long jumpEnd) {
        long start = bassStream.secondsToBytes(jumpStart / 1000000d);
        return bassStream.setSync(BASS.BASS_SYNC_POS, start, jumpSyncEnd, jumpEnd);
    }

    /**
     * Sets an observable that will be notified on changes of the playing position
     *
     * @param l Callback of the position change
     */
    public void setPositionListener(LayoutChangeCallback l) {
        positionNotifier = new SyncScheduler(this, l, 0);
    }

    /**
     * Registers the stored syncs on the current stream and does nothing on a closed channel. With
     * ignoreIfNotAudio, only mixtime syncs are set, and the jump sync and position notifier are
     * left as they are.
     */
    public synchronized void applySyncProcs(boolean ignoreIfNotAudio) {
        if (!isOpen())
            return;

        int count;
        if (syncProcs != null && (count = syncProcs.size()) > 0)
            for (int i = 0; i < count; i++) {
                EventHandler2 proc = syncProcs.get(i);

                // When requested, only mixtime syncs are applied
                if (ignoreIfNotAudio && 0 == (proc.flags & BASS.BASS_SYNC_MIXTIME))
                    continue;

                int handle = bassStream.setSync(proc.flags, proc.param, proc.proc, proc.user);
                if (handle == 0 && DebugFlags.enabled)
                    Log.e(tag, "Unable to set sync proc, err=" + BassLogger.getErrorCode());
            }

        // The old jump sync is removed and its handle cleared. This way the next setJumpPoints
        // does not return early and registers the jump sync on the current stream.
        if (!ignoreIfNotAudio && syncHandle != 0 && !bassStream.removeSync(handle, syncHandle)
                && DebugFlags.enabled)
            Log.e(tag, "Unable to remove jump sync proc, err=" + BassLogger.getErrorCode());
        syncHandle = 0;

        // Re-schedule the jump proc if needed
        if (!ignoreIfNotAudio && jumpStart != -1)
            setJumpPoints(jumpStart, jumpEnd);

        // Realigns the notifier with the position the stream is actually at.
        if (!ignoreIfNotAudio && positionNotifier != null)
            positionNotifier.seek(getPositionMillis());
    }

    /**
     * Effectively sets the playback buffer size
     */
    public final synchronized void setBufferDelay(int millis) {
        // BASS takes this attribute in seconds: 250 ms becomes 0.25.
        bassStream.setAttribute(BASS.BASS_ATTRIB_BUFFER, millis / 1000f);
    }

    public final synchronized void setVolume(float val) {
        bassStream.setAttribute(BASS.BASS_ATTRIB_VOL, val);
    }

    /**
     * seekTo sets stopped to false, so stopped = true must come after the rewind to 0.
     */
    public synchronized void stop() {
        if (!isOpen())
            return;

        bassStream.stop();
        seekTo(0);
        stopped = true;
    }

    /**
     * Replaces the stream wrapper with a new one on this channel and clears the mixer flag.<p>
     * You must re-set the mixer channel after calling this method
     */
    public final synchronized void resetStream() {
        // Drops any mixer stream set earlier. mixerStreamSet changes whether seekTo notifies
        // looping channels.
        bassStream = new BassChannel(this);
        mixerStreamSet = false;
    }

    public final synchronized void clearJumpSync() {
        jumpStart = jumpEnd = -1;
        atSyncPoint = false;

        if (syncHandle != 0) {
            // A failed removal is only logged; the handle is cleared either way.
            if (!bassStream.removeSync(handle, syncHandle) && DebugFlags.enabled)
                Log.e(tag, "Unable to remove jump sync proc, err=" + BassLogger.getErrorCode());

            syncHandle = 0;
        }
    }

    /**
     * Provides the list of sync procedures the player must use on this channel. An end sync
     * is added first to the list by this method.
     */
    public void setSyncProcs(List<EventHandler2> syncProcs) {
        // The list is rebuilt on every call, so earlier syncs are discarded. The end sync always
        // goes first, and a null argument leaves only that one.
        this.syncProcs = new ArrayList<>();
        this.syncProcs.add(new EventHandler2(BASS.BASS_SYNC_END, 0, jumpSyncStart, null));

        if (syncProcs != null)
            this.syncProcs.addAll(syncProcs);

        // Looping channels do not register the syncs here; applySyncProcs has to be called for
        // them later.
        if (!looping)
            applySyncProcs(false);
    }

    /**
     * Closes the underlying BASS channel. Method idempotent
     */
    @Override
    public synchronized void close() {
        // FX are removed before the stream is freed. Once handle is 0, every method guarded by
        // isOpen does nothing, which makes repeated calls harmless.
        if (!isOpen())
            return;

        bassStream.stop();

        for (int fx : fxIds)
            bassStream.removeEffect(fx);

        BassLogger.freeStream(handle);
        handle = 0;

        if (DebugFlags.enabled)
            Log.d(tag, "Closed");
    }

    /**
     * Returns null when the channel is closed, the info can't be read, or the type matches no
     * case.
     */
    @Nullable
    public final synchronized AudioChannelType getChannelType() {
        if (!isOpen())
            return null;

        BASS.BASS_CHANNELINFO info = new BASS.BASS_CHANNELINFO();
        if (!bassStream.getInfo(info))
            return null;

        int ctype = info.ctype;

        // WAV streams carry their codec in the low word of the type
        if ((ctype & ~0xffff) == BASS.BASS_CTYPE_STREAM_WAV)
            ctype = BASS.BASS_CTYPE_STREAM_WAV;

        AudioChannelType res = null;
        switch (ctype) {
            case BASS.BASS_CTYPE_STREAM_OGG:
                res = AudioChannelType.VORBIS;
                break;

            case BASS.BASS_CTYPE_STREAM_MP1:
                res = AudioChannelType.MP1;
                break;

            case BASS.BASS_CTYPE_STREAM_MP2:
                res = AudioChannelType.MP2;
                break;

            case BASS.BASS_CTYPE_STREAM_MP3:
                res = AudioChannelType.MP3;
                break;

            case 0x10009:
                // For this type the format comes from the tag string. Any other string, or a
                // non-string value, leaves the result null.
                Object val = BassLogger.getChannelTags(handle, 18);
                if (val instanceof String)
                    switch ((String) val) {
                        case "audio/mp4a-latm":
                        case "audio/aac":
                            res = AudioChannelType.AAC;
                            break;
                    }
                break;

            case BASS.BASS_CTYPE_STREAM_AIFF:
                res = AudioChannelType.AIFF;
                break;

            case BASS.BASS_CTYPE_STREAM_WAV:
            case BASS.BASS_CTYPE_STREAM_WAV_PCM:
            case BASS.BASS_CTYPE_STREAM_WAV_FLOAT:
                res = AudioChannelType.WAV;
                break;

            case BASS.BASS_CTYPE_MUSIC_MOD:
            case BASS.BASS_CTYPE_MUSIC_MOD | BASS.BASS_CTYPE_MUSIC_MO3:
                res = AudioChannelType.MOD;
                break;

            case BASS.BASS_CTYPE_MUSIC_MTM:
            case BASS.BASS_CTYPE_MUSIC_MTM | BASS.BASS_CTYPE_MUSIC_MO3:
                res = AudioChannelType.MTM;
                break;

            case BASS.BASS_CTYPE_MUSIC_S3M:
            case BASS.BASS_CTYPE_MUSIC_S3M | BASS.BASS_CTYPE_MUSIC_MO3:
                res = AudioChannelType.S3M;
                break;

            case BASS.BASS_CTYPE_MUSIC_XM:
            case BASS.BASS_CTYPE_MUSIC_XM | BASS.BASS_CTYPE_MUSIC_MO3:
                res = AudioChannelType.XM;
                break;

            case BASS.BASS_CTYPE_MUSIC_IT:
            case BASS.BASS_CTYPE_MUSIC_IT | BASS.BASS_CTYPE_MUSIC_MO3:
                res = AudioChannelType.IT;
                break;

            case 0x10900:
                res = AudioChannelType.FLAC;
                break;

            case 0x10d00:
                res = AudioChannelType.MIDI;
                break;

            case 0x10500:
                res = AudioChannelType.WV;
                break;
        }

        return res;
    }

    /**
     * Returns the current play position, in microseconds
     */
    public synchronized long getPosition() {
        if (!isOpen())
            return 0L;

        // BASS returns -1 on error, and that is reported as 0. Otherwise 1.5 s becomes 1500000 us.
        long pos = bassStream.getPosition(BASS.BASS_POS_BYTE);
        if (pos != -1)
            pos = (long) (1000000d * BassLogger.channelBytesToSeconds(bassStream.stream.handle, pos));
        else
            pos = 0L;

        return pos;
    }

    /**
     * Returns the current play position, in milliseconds
     */
    public synchronized int getPositionMillis() {
        // Truncates, e.g. 1999 us gives 1 ms. The int cast overflows past about 24.8 days.
        return (int) (getPosition() / 1000);
    }

    public final synchronized AudioChannelPlayStatus getPlayStatus() {
        if (!isOpen())
            return AudioChannelPlayStatus.CLOSED;
        else
            switch (bassStream.isActive()) {
                // BASS reports stopped both for an explicit stop and for a channel that is idle.
                // The stopped flag tells them apart.
                case BASS.BASS_ACTIVE_STOPPED:
                    return stopped ?
                            AudioChannelPlayStatus.STOPPED :
                            AudioChannelPlayStatus.PAUSED;

                case BASS.BASS_ACTIVE_PLAYING:
                case BASS.BASS_ACTIVE_STALLED:
                    return AudioChannelPlayStatus.PLAYING;

                case BASS.BASS_ACTIVE_PAUSED:
                    return AudioChannelPlayStatus.PAUSED;

                // Any unknown state is reported as PAUSED.
                default:
                    return AudioChannelPlayStatus.PAUSED;
            }
    }

    /**
     * Returns the length of the channel, or 0 if it is not available
     *
     * @return The length of the channel, microseconds
     */
    public synchronized long getChannelLength() {
        // A length of -1 becomes 0.
        if (!isOpen())
            return 0L;

        long len = BassLogger.getChannelLength(bassStream.stream.handle, BASS.BASS_POS_BYTE);
        return len == -1 ? 0 : (long) (1000000d * BassLogger.channelBytesToSeconds(bassStream.stream.handle, len));
    }

    /**
     * Returns false if this channel has been closed
     */
    public final synchronized boolean isOpen() {
        return handle != 0;
    }

    /**
     * If the channel is playing, it fill {@code buffer} with samples, starting from current position.
     * The audio passes any FX.
     * If the output is not playing, nothing is decoded in {@code buffer}
     *
     * @param buffer Buffer to fill with decoded samples. Output buffer will be limited if
     *               there are not enough available samples
     */
    public final boolean fillBuffer(ByteBuffer buffer) {
        // Status check, remainingBytes and the read happen under one lock so they stay consistent
        // with each other.
        synchronized (this) {
            if (getPlayStatus() == AudioChannelPlayStatus.PLAYING) {
                ((Buffer) buffer).clear();

                int count;

                // Looping finite streams: read only up to their end
                if (looping && remainingBytes != -1) {
                    // remainingBytes counts down across calls; once it reaches 0, every call
                    // returns false.
                    if (remainingBytes == 0)
                        return false;

                    // Example: remainingBytes 1000 with capacity 4096 reads at most 1000, and the
                    // following call returns false.
                    int readMax = Math.min(remainingBytes, buffer.capacity());
                    count = bassStream.getData(readMax, buffer);

                    if (count == -1 || count == 0)
                        return false;
                    else
                        remainingBytes -= count;
                } else {
                    count = bassStream.getData(buffer.capacity(), buffer);

                    // A zero read ends only looping streams. Non-looping ones return true with a
                    // limit of 0.
                    if (count == -1 || (count == 0 && looping))
                        return false;
                }

                ((Buffer) buffer).limit(count);

                return true;
            }
        }

        // Also reached when not playing, in which case the buffer is left untouched.
        return false;
    }

    // Metadata related methods

    @NonNull
    public final synchronized AudioParams getChannelInfo() {
        return readChannelInfo();
    }

    @NonNull
    public final synchronized AudioParams readChannelInfo() {
        BASS.BASS_CHANNELINFO info = new BASS.BASS_CHANNELINFO();
        bassStream.getInfo(info);

        int bits;
        // The 8-bit flag is checked before float; neither flag means 16 bits.
        if ((info.flags & BASS.BASS_SAMPLE_8BITS) != 0)
            bits = 8;
        else if ((info.flags & BASS.BASS_SAMPLE_FLOAT) != 0)
            bits = 32;
        else
            bits = 16;

        return new AudioParams(info.freq, info.chans, bits);
    }

    // Transport related methods

    public synchronized void pause() {
        if (!isOpen())
            return;

        bassStream.pause();

        // Remove the stop status
        stopped = false;
    }

    public synchronized void play() {
        if (!isOpen())
            return;

        bassStream.play(resumable);
        resumable = false;

        // If it was stopped, remove the stop status
        stopped = false;
    }

    /**
     * Pauses the playback, or resumes it when paused is false
     */
    public synchronized void setPaused(boolean paused) {
        if (paused)
            pause();
        else
            play();
    }

    /**
     * Sets the BASS mixer channel high-level methods will use from now on and sets the mixer flag
     */
    public final synchronized void setStream(BassMixerChannel stream) {
        this.bassStream = stream;
        this.mixerStreamSet = true;
    }

    /**
     * The id leaves fxIds even when BASS fails to remove the effect and the exception is thrown.
     */
    public final synchronized void removeFx(int fx) throws SoundException {
        fxIds.remove(fx);
        if (!bassStream.removeEffect(fx))
            throw new SoundException("Unable to remove FX id " + fx);
    }

    /**
     * Jumps the playback to an arbitrary position
     *
     * @param position An absolute position, in microseconds, to seek to
     * @return True if seek was successful
     */
    public synchronized boolean seekTo(long position) {
        // On a closed channel, returns false without touching any flag.
        if (!isOpen())
            return false;

        // Set only for an exact match with the jump start; any other position clears it.
        atSyncPoint = (position == jumpStart);
        resumable = true;
        stopped = false;

        // The notifier gets milliseconds, e.g. 2500000 us becomes 2500. Looping channels notify
        // only once a mixer stream is set.
        if (!looping || mixerStreamSet)
            if (positionNotifier != null)
                positionNotifier.seek((int) (position / 1000));

        // Returns false also when BASS rejects the position.
        long pos = bassStream.secondsToBytes(position / 1000000d);
        return bassStream.setPosition(BASS.BASS_POS_BYTE, pos);
    }

    /**
     * Throws a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. The unchecked cast is erased, so a checked exception passes through, and
        // the return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
