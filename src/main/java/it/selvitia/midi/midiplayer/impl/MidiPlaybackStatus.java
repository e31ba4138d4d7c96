package it.selvitia.midi.midiplayer.impl;

import android.media.MediaMetadata;

import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import unnamed.Lyrics;

/**
 * Playback configuration data.
 */
public class MidiPlaybackStatus implements Serializable {
    /**
     * File currently in playback.
     */
    private StorageItem currentFile;

    /**
     * Playlist associated with the file currently in playback.
     */
    private StoragePlaylist playlist;

    /**
     * Index of the file currently in playback.
     */
    private int currentFileIndex = -1;

    /**
     * Current playlist playback indexes.
     * Indexes of the files in the playlist in the order they are played; this is a permutation
     * of indexes of the playlist; it is used by shuffle playback mode to play the files of a
     * playlist in a random order.
     */
    private ArrayList<Integer> indexes;

    /**
     * Current playback mode.
     */
    private MidiPlaybackMode playbackMode = MidiPlaybackMode.NORMAL;

    /**
     * When true a load operation is pending.
     */
    private boolean pendingLoad;

    /**
     * Current MediaMetadata.
     */
    public transient MediaMetadata mediaMetadata;

    /**
     * Charset to use to decode the text strings embedded in the MIDI file.
     */
    transient Charset charset;

    /**
     * Embedded lyrics of the current MIDI if available.
     */
    Lyrics embeddedLyrics;

    /**
     * External lyrics of the current MIDI if available.
     */
    Lyrics externalLyrics;


    /**
     * Sets the current file; if it is not in the playlist, the playlist is removed.
     */
    public final void setCurrentFile(StorageItem currentFile) {
        // Clearing the file resets the index but keeps the playlist and its play order.
        if (currentFile == null) {
            this.currentFile = null;
            currentFileIndex =  -1;
        } else {
            this.currentFile = currentFile;
            // does the current file is in the playlist, if not remove the playlist
            if (playlist != null) {
                // Lookup uses equals; if the file is not in the playlist, the playlist and play
                // order are dropped together, so next/previous fall back to returning null.
                currentFileIndex = playlist.getItems().indexOf(currentFile);
                if (currentFileIndex == -1) {
                    playlist = null;
                    indexes = null;
                }
            } else {
                // Without a playlist the index is always -1.
                currentFileIndex =  -1;
            }
        }
    }

    /**
     * Returns the currently playing file.
     */
    public final StorageItem getCurrentFile() {
        return currentFile;
    }

    public final int getCurrentFileIndex() {
        return currentFileIndex;
    }

    /**
     * Current playlist.
     */
    public final StoragePlaylist getPlaylist() {
        return playlist;
    }

    /**
     * Resets the playlist. If a current file exists then removes the playlist if the current
     * file is not found in the new playlist.
     * @param playlist New playlist.
     */
    public final void setPlaylist(StoragePlaylist playlist) {
        // A null playlist, null items or an empty list all count as no playlist, so getFirstFile
        // and getLastFile never index an empty list.
        this.playlist = (playlist == null || playlist.getItems() == null || playlist.getItems().isEmpty()) ? null : playlist;

        if (this.playlist != null && currentFile != null) {
            currentFileIndex = this.playlist.getItems().indexOf(currentFile);
            // If there is no current file, currentFileIndex is left unchanged.
            if (currentFileIndex == -1)
                this.playlist = null;
        }

        // Rebuilt on every playlist change, so a shuffled order is drawn again and always matches
        // the new size.
        updateIndexes();
    }

    /**
     * Playlist size;
     */
    public final int getPlaylistSize() {
        // -1 means no playlist; 0 cannot occur because empty playlists are dropped.
        return playlist != null ? playlist.getItems().size() : -1;
    }

    public final MidiPlaybackMode getPlaybackMode() {
        return playbackMode;
    }

    /**
     * Sets current playback mode.
     */
    public final void setPlaybackMode(MidiPlaybackMode p) {
        playbackMode = p;
        updateIndexes();
    }

    /**
     * Returns previous file to play in playlist.
     */
    public final StorageItem getPreviousFile() {
        // With a play order, navigation follows it; otherwise it follows playlist positions.
        return indexes != null && playlist != null ?
                getPreviousFileSortedPlaylist() : getPreviousFileUnsortedPlaylist();
    }

    private StorageItem getPreviousFileSortedPlaylist() {
        // Position of the current file within the play order; the first in that order, or a file
        // not found, has no previous.
        int index = indexes.indexOf(currentFileIndex);
        return index > 0 ? (StorageItem) playlist.getItems().get(indexes.get(index - 1)) : null;
    }

    private StorageItem getPreviousFileUnsortedPlaylist() {
        return playlist == null || currentFileIndex <= 0 ? null : (StorageItem) playlist.getItems().get(currentFileIndex - 1);
    }

    /**
     * Returns next file to play in playlist.
     */
    public final StorageItem getNextFile() {
        return indexes != null && playlist != null ?
                getNextFileSortedPlaylist() : getNextFileUnsortedPlaylist();
    }

    private StorageItem getNextFileSortedPlaylist() {
        int index = indexes.indexOf(currentFileIndex);
        // Valid because indexes is a permutation of the same size as the playlist. Example: order
        // [2,0,1], current file 0 is at position 1, so the next file is playlist item 1.
        return index >= 0 && index + 1 < playlist.getItems().size() ?
                (StorageItem) playlist.getItems().get(indexes.get(index + 1)) : null;
    }

    private StorageItem getNextFileUnsortedPlaylist() {
        return playlist == null || currentFileIndex < 0 || currentFileIndex + 1 >= playlist.getItems().size() ?
                null : (StorageItem) playlist.getItems().get(currentFileIndex + 1);
    }

    /**
     * Returns first file to play in playlist.
     */
    public final StorageItem getFirstFile() {
        // Always non-empty here, since setPlaylist drops empty playlists.
        return indexes != null && playlist != null ?
                (StorageItem) playlist.getItems().get(indexes.get(0)) :
                playlist == null ? null : (StorageItem) playlist.getItems().get(0);
    }

    /**
     * Returns last file to play in playlist.
     */
    public final StorageItem getLastFile() {
        return indexes != null && playlist != null ?
                (StorageItem) playlist.getItems().get(indexes.get(playlist.getItems().size() - 1)) :
                playlist == null ? null : (StorageItem) playlist.getItems().get(playlist.getItems().size() - 1);
    }

    /**
     * Creates indexes for current playlist, considering playback mode.
     */
    public final void updateIndexes() {
        if (playlist == null)
            indexes = null;
        else {
            // creates indexes
            int size = playlist.getItems().size();
            indexes = new ArrayList<>(size);
            // NORMAL and REPEAT both use the identity order 0..size-1.
            if (playbackMode != MidiPlaybackMode.SHUFFLE) {
                for (int i = 0; i < size; i++)
                    indexes.add(i);
            } else {
                // A new Random on each call, so switching to SHUFFLE again reshuffles.
                Random random = new Random();
                LinkedList<Integer> indexes2 = new LinkedList<>();
                for (int i = 0; i < size; i++)
                    indexes2.add(i);
                // Draws without replacement, so each index appears exactly once. Example with size
                // 3: nextInt(3), then nextInt(2), then nextInt(1), which is always 0.
                for (int i = 0; i < size; i++) {
                    int index = random.nextInt(size - i);
                    indexes.add(indexes2.remove(index));
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "MidiPlaybackStatus{" +
                "currentFile=" + currentFile +
                ", playlist=" + playlist +
                ", currentFileIndex=" + currentFileIndex +
                ", indexes=" + indexes +
                ", playbackMode=" + playbackMode +
                '}';
    }

    public final boolean isPendingLoad() {
        return pendingLoad;
    }

    public final void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    public final Charset getCharset() {
        return charset;
    }

    /**
     * Returns the lyrics associated with the current MIDI playing.
     */
    public final Lyrics getLyrics() {
        // external lyrics always wins if present
        if (externalLyrics != null)
            return externalLyrics;
        return embeddedLyrics;
    }
}
