package it.selvitia.midi.midiplayer.impl;

/**
 * The playback mode of the playlist.
 */
public enum MidiPlaybackMode {

    /**
     * The playlist is played normally, starting from the beginning, stopping at the end.
     */
    NORMAL,

    /**
     * The playlist is played repeatedly.
     */
    REPEAT,

    /**
     * The playlist is played in a random order.
     */
    SHUFFLE,
}
