package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.io.File;

/**
 * One conversion of the song to an audio file: the output file, the decoding transport the
 * encoder reads from, the player it belongs to and the task running the export.
 */
public final class EncodingSession {
    public final File file;
    public final MediaCodecConfigHolder transport;
    public final MidiPlayerService player;
    public BackgroundTask task;

    public EncodingSession(File file, MediaCodecConfigHolder transport, MidiPlayerService player) {
        this.file = file;
        this.transport = transport;
        this.player = player;
    }
}
