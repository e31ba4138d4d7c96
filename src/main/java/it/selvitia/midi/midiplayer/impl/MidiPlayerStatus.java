package it.selvitia.midi.midiplayer.impl;

/**
 * Playback status.
 */
public enum MidiPlayerStatus {
    /**
     * Startup status, waiting for initialization.
     */
    INITIALIZING(false, false),

    /**
     * MidiPlayer closed status.
     */
    CLOSED(false, false),

    /**
     * Loading a MID file as the current file.
     */
    LOADING_MID(false, true),

    /**
     * Loading a MOD file as the current file.
     */
    LOADING_MOD(false, true),

    /**
     * Loading an audio file as the current file.
     */
    LOADING_AUDIO(false, true),

    /**
     * The file loaded is stopped.
     */
    STOPPED(false, false),

    /**
     * Playing the loaded file.
     */
    PLAYING(true, false),

    /**
     * The file loaded is paused.
     */
    PAUSED(false, false),

    /**
     * Recording and playing the loaded file.
     */
    RECORDING(true, false),

    /**
     * Recording paused.
     */
    RECORDING_PAUSED(false, false),

    /**
     * Encoding a WAV stream to audio file.
     */
    ENCODING(false, false),
    ;

    /**
     * True only for PLAYING and RECORDING.
     */
    public final boolean playing;
    /**
     * True only for the three LOADING_* states.
     */
    public final boolean loading;

    MidiPlayerStatus(boolean playing, boolean loading) {
        this.playing = playing;
        this.loading = loading;
    }
}
