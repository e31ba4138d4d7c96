package it.selvitia.midi.midiplayer.impl;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.FileUtils$DirPreference;
import it.selvitia.util.file.StorageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import unnamed.DebugFlags;
import unnamed.FileNameUtils;
import unnamed.StreamHandle;

/**
 * Stores and restores the playback status to a file.
 */
public final class MidiPlaybackStatusFile {

    /**
     * Status file associated with this object.
     */
    public final File file;

    /**
     * Playback status data.
     */
    public final MidiPlaybackStatusFile$Data data;

    /**
     * Constructor.
     * @param context Application context.
     * @param currentFile Current file.
     * @param currentPlaylist Playlist containing the current file.
     * @param playbackMode Playback mode.
     * @param position Current playback position.
     * @param streamHandle Any WAV file currently recording; if null not recording.
     * @param recordWithHeadphones Recording with headphones.
     */
    public MidiPlaybackStatusFile(Context context, StorageItem currentFile, StoragePlaylist currentPlaylist,
                                  MidiPlaybackMode playbackMode, long position, StreamHandle streamHandle,
                                  boolean recordWithHeadphones) {
        file = getStatusFile(context);
        data = new MidiPlaybackStatusFile$Data();
        data.time = System.currentTimeMillis();
        // Wall clock minus time since boot estimates the boot moment; it stays about the same
        // across app restarts and changes after a reboot.
        data.bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        data.appVersion = DebugFlags.getAppVersion(context);
        MidiPlaybackStatusFile$Data.setCurrentFile(data, currentFile);
        MidiPlaybackStatusFile$Data.setPlaylist(data, currentPlaylist);
        MidiPlaybackStatusFile$Data.setPlaybackMode(data, playbackMode);
        data.position = position;
        // Only the file of the recording stream is stored.
        data.wavFile = streamHandle == null ? null : streamHandle.source.getFile();
        data.recordWithHeadphones = recordWithHeadphones;

        if (DebugFlags.enabled)
            Log.d("MidiPlaybackStatusFile", "Playback status file is: " + file);
    }

    /**
     * Returns the playback status file associated with this application.
     */
    public static File getStatusFile(Context context) {
        return new File(FileNameUtils.getDirectory(context, null, FileUtils$DirPreference.INTERNAL), "playback_status_file");
    }

    /**
     * Writes the data to the status file file; delete any existing file first.
     */
    public final void save() throws IOException {
        if (DebugFlags.enabled)
            Log.d("MidiPlaybackStatusFile", "Writing: " + data);

        // delete previous data first
        file.delete();

        // Logged and rethrown, so the caller still gets the IOException.
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file))) {
            oos.writeObject(data);
        } catch (Exception e) {
            if (DebugFlags.enabled)
                Log.i("MidiPlaybackStatusFile", "Unable to write the playback status: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Creates a new instance of PlaybackStatusFile loading the data from file.
     * This constructor delete the file.
     * @throws Exception when the playback status can't be restored: the file can't be read,
     * the app version changed or the system has been rebooted.
     */
    public MidiPlaybackStatusFile(Context context) throws Exception {
        // Any failure below is logged and rethrown, so the caller knows the status cannot be
        // restored.
        try {
            file = getStatusFile(context);

            // input stream
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                data = (MidiPlaybackStatusFile$Data) ois.readObject();
                if (DebugFlags.enabled)
                    Log.d("MidiPlaybackStatusFile", "Playback status file loaded: " + file);
            } finally {
                // Runs even when reading fails, so a status file is read at most once and a
                // corrupt one is not retried.
                file.delete();
                if (DebugFlags.enabled)
                    Log.d("MidiPlaybackStatusFile", "Playback status file deleted");
            }

            // checks the information from the file can be used to restore the playback;
            // in case there are failures the status file will be not used

            // did the application version change?
            if (data.appVersion!=DebugFlags.getAppVersion(context))
                throw new Exception("App version changed");

            // did the device reboot after the data is stored?
            long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // One-minute tolerance absorbs drift between the two readings. Example: stored
            // 1,000,000 ms, now 1,030,000 ms, a 30 s gap, is accepted. A wall-clock change over a
            // minute also counts as a reboot.
            if (Math.abs(bootTime - data.bootTime) > 60000)
                throw new Exception("System rebooted");

            if (DebugFlags.enabled)
                Log.d("MidiPlaybackStatusFile", "Read: " + data);
        } catch (Exception e) {
            if (DebugFlags.enabled)
                Log.i("MidiPlaybackStatusFile", "Unable to restore the playback status: " + e.getMessage());
            // The file has already been deleted at this point.
            throw e;
        }
    }
}
