package unnamed;

import com.un4seen.bass.BASS;

import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemFile;

import java.io.File;

/**
 * An audio stream (WAV, MP3, OGG...) decoded by BASS: a song, or a karaoke recording. Instances
 * must be thread safe, like every AudioChannel.
 */
public final class StreamHandle extends AudioChannel {

    /**
     * Title of the track, when the stream tells one.
     */
    public final String trackName;

    /**
     * BASS_STREAM_DECODE: the stream is decoded, not played by itself (it is mixed).
     */
    public static final int STREAM_DECODE = 0x200000;

    /**
     * BASS_STREAM_PRESCAN: the whole file is scanned when opened, for an exact length and seeking.
     */
    public static final int STREAM_PRESCAN = 0x20000;

    /**
     * BASS flags to open a stream in the given format: a decoding stream, scanned in advance so
     * that its length and seeking are exact.
     */
    public static int buildFlags(AudioParams options) {
        return STREAM_DECODE | STREAM_PRESCAN | options.getPlaybackFlags() | options.getInterpolationFlags() | options.getLoopFlags();
    }

    /**
     * Whether playback of the stream has started.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Ends the stream in the given final state with the given status: the channel is closed.
     */
    public void close(com.google.firebase.firestore.remote.Stream.State finalState, ConnectionStatus status) {
        close();
    }

    /**
     * Wraps a stream that is already open. A zero handle throws SoundException.
     */
    public StreamHandle(int handle, StorageItem source) {
        super(handle, false, source);
        trackName = null;
    }

    /**
     * Opens an audio file in the given format.
     */
    public StreamHandle(File file, StorageItem source, AudioParams options) {
        this(BassLogger.createStreamFromFile(buildFlags(options), file.getPath()), source);
    }

    /**
     * Opens a local audio file, such as a karaoke recording, with float samples.
     */
    public StreamHandle(File file) {
        this(BassLogger.createStreamFromFile(STREAM_DECODE | STREAM_PRESCAN | BASS.BASS_SAMPLE_FLOAT, file.getPath()), new StorageItemFile(file));
    }
}
