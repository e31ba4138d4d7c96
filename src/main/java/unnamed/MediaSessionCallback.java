/*
 * Routes media session transport commands to the service's current player, reading service.player
 * afresh on each call and doing nothing when it is null. Play, pause and stop pass straight
 * through, and seek converts units. The skip commands pick a neighbouring playlist file from the
 * player's playback status and open it, falling back to the opposite end of the list. They stop
 * the player when no file is available.
 */
package unnamed;

import android.media.session.MediaSession;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;
import it.selvitia.util.file.StorageItem;

/**
 * Transport controls of the media session of {@link MidiService} (notification actions, media
 * buttons, other controllers): each one reaches the player of the service, if it exists. Next and
 * previous wrap around the playlist as the control panel does.
 */
public final class MediaSessionCallback extends MediaSession.Callback {
    public final MidiService service;

    public MediaSessionCallback(MidiService service) {
        this.service = service;
    }

    @Override
    public final void onPlay() {
        if (DebugFlags.enabled)
            Log.d("MidiService", "MediaSession onPlay");
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        MidiPlayerService player = service.player;
        if (player != null)
            player.play();
    }

    @Override
    public final void onPause() {
        if (DebugFlags.enabled)
            Log.d("MidiService", "MediaSession onPause");
        MidiPlayerService player = service.player;
        if (player != null)
            player.pause();
    }

    @Override
    public final void onStop() {
        if (DebugFlags.enabled)
            Log.d("MidiService", "MediaSession onStop");
        MidiPlayerService player = service.player;
        if (player != null)
            player.stop();
    }

    @Override
    public final void onSeekTo(long pos) {
        MidiPlayerService player = service.player;
        // The session speaks milliseconds, the player microseconds.
        if (player != null)
            player.seekTo(pos * 1000L);
    }

    @Override
    public final void onSkipToNext() {
        MidiPlayerService player = service.player;
        if (player == null)
            return;
        MidiPlaybackStatus status = player.playbackStatus;
        // Having no next file means the end of the list: taking the first file makes skipping go
        // round. When neither call gives a file, playback stops.
        StorageItem item = status.getNextFile();
        if (item == null)
            item = status.getFirstFile();
        if (item != null)
            player.openFile(item, null, null, 0, null, false, false);
        else
            player.stop();
    }

    @Override
    public final void onSkipToPrevious() {
        MidiPlayerService player = service.player;
        if (player == null)
            return;
        MidiPlaybackStatus status = player.playbackStatus;
        // Mirrors skip-to-next: before the first file it wraps to the last one.
        StorageItem item = status.getPreviousFile();
        if (item == null)
            item = status.getLastFile();
        if (item != null)
            player.openFile(item, null, null, 0, null, false, false);
        else
            player.stop();
    }

    @Override
    public final void onCustomAction(String action, android.os.Bundle extras) {
        // Only the custom stop action is handled; any other action name is ignored.
        if ("it.selvitia.midi.stop".equals(action))
            onStop();
    }
}
