package it.selvitia.midi.midiplayer.impl;

import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;

import java.io.File;
import java.io.Serializable;

/**
 * Playback status data and configuration.
 */
class MidiPlaybackStatusFile$Data implements Serializable {
    /**
     * Time when the file is written.
     */
    long time;

    /**
     * System boot time.
     */
    long bootTime;

    /**
     * Application version.
     */
    int appVersion;

    /**
     * File currently in playback.
     */
    private StorageItem currentFile;

    /**
     * Playlist associated with the file currently in playback.
     */
    private StoragePlaylist playlist;

    /**
     * Current playback mode.
     */
    private MidiPlaybackMode playbackMode;

    /**
     * Playback position.
     */
    long position;

    /**
     * Any WAV file being recorded; if null not recording.
     */
    File wavFile;

    /**
     * Recording with headphone.
     */
    boolean recordWithHeadphones;

    /**
     * Fields are filled by MidiPlaybackStatusFile after construction and then serialized as a
     * whole.
     */
    public MidiPlaybackStatusFile$Data() {
    }

    /**
     * The private fields are reached through these static helpers; the other fields are
     * package-private and set directly.
     */
    public static StorageItem getCurrentFile(MidiPlaybackStatusFile$Data data) {
        return data.currentFile;
    }

    public static MidiPlaybackMode getPlaybackMode(MidiPlaybackStatusFile$Data data) {
        return data.playbackMode;
    }

    public static StoragePlaylist getPlaylist(MidiPlaybackStatusFile$Data data) {
        return data.playlist;
    }

    public static void setCurrentFile(MidiPlaybackStatusFile$Data data, StorageItem currentFile) {
        data.currentFile = currentFile;
    }

    public static void setPlaybackMode(MidiPlaybackStatusFile$Data data, MidiPlaybackMode playbackMode) {
        data.playbackMode = playbackMode;
    }

    public static void setPlaylist(MidiPlaybackStatusFile$Data data, StoragePlaylist playlist) {
        data.playlist = playlist;
    }

    /**
     * Lists every field; used in debug logs when the status is written or read.
     */
    @Override
    public final String toString() {
        return "Data{" +
                "time=" + time +
                ", bootTime=" + bootTime +
                ", appVersion=" + appVersion +
                ", currentFile=" + currentFile +
                ", playlist=" + playlist +
                ", playbackMode=" + playbackMode +
                ", position=" + position +
                ", wavFile=" + wavFile +
                ", recordWithHeadphones=" + recordWithHeadphones +
                '}';
    }
}
