/*
 * Applies a preferred output device to a DefaultAudioOutput, passing it to the routing handler and
 * to any existing audio track.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioDeviceHelper {
    // Imposta il dispositivo audio preferito e lo segnala al player
    public static void setPreferredDevice(AudioOutput dplayer, Object device) {
        AudioDeviceInfo info = (AudioDeviceInfo) device;
        DefaultAudioOutput player = (DefaultAudioOutput) dplayer;
        // A null device clears the preference; the arguments must be an AudioDeviceInfo (or null)
        // and a DefaultAudioOutput, or the casts throw ClassCastException.
        player.preferredDevice = info == null ? null : new AudioDeviceWrapper(info);
        RoutingHandler routingHandler = player.routingHandler;
        if (routingHandler != null) {
            routingHandler.onDeviceSelected(info);
        }

        AudioTrack audioTrack = player.audioTrack;
        if (audioTrack != null) {
            AudioTrackHelper.setPreferredDevice(player.audioTrack, player.preferredDevice);
        }

    }
}
