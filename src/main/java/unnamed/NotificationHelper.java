/*
 * Creates a notification builder for the given service on the fixed channel id
 * media_playback_channel.
 */
package unnamed;

import it.selvitia.midi.midiplayer.service.MidiService;

public abstract class NotificationHelper {
    public static android.app.Notification.Builder createPlaybackBuilder(MidiService midiService) {
        return new android.app.Notification.Builder(midiService, "media_playback_channel");
    }


    public static void ensureChannel() {
    }

}
