package it.selvitia.midi.midiplayer.impl;

/**
 * Kind of file in playback: standard MIDI, MOD module, or plain audio.
 */
public enum AudioFileFormat$Type {
    /**
     * Playing a MID file.
     */
    MID,
    /**
     * Playing a MOD file.
     */
    MOD,
    /**
     * Playing an audio file.
     */
    AUDIO
}
