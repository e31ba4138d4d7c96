package it.selvitia.midi.midiplayer.impl;

/**
 * Only temporary focus losses: playback must either pause or may continue quieter.
 */
public enum MidiAudioDeviceStatus$AudioFocusLoss {
    /**
     * We have lost the audio focus for a short time.
     * We must silence audio or pause audio, but should not release resources.
     */
    TRANSIENT,
    /**
     * We have lost audio focus for a short time, but it's ok to keep playing
     * at an attenuated level.
     */
    DUCK,
}
