/*
 * Wraps the system NotificationManager. The constructor fetches the manager and, on API 26 and
 * later, registers the playback channel, so notifications built for that channel can be shown.
 * post then hands each notification to the manager under its id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import it.selvitia.midi.R;

/**
 * Posts the notifications of MidiService, creating the "media_playback_channel" notification
 * channel (low importance, no sound) on API 26 and later.
 */
public final class MidiNotifier {
    public final Context context;
    public final NotificationManager manager;

    public MidiNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The SDK check short-circuits before getNotificationChannel, which does not exist below
        // API 26. Creating the channel only when it is absent leaves an existing channel
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel("media_playback_channel") == null) {
            NotificationChannel channel = new NotificationChannel("media_playback_channel", context.getString(R.string.notification_channel_playback), NotificationManager.IMPORTANCE_LOW);
            // A null sound and no vibration keep the channel silent.
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * True when the app may post notifications.
     */
    public final boolean isEnabled() {
        return manager.areNotificationsEnabled();
    }

    public final void post(int id, Notification notification) {
        // A null tag means the id alone identifies the notification, so posting again with the
        // same id replaces the earlier one.
        manager.notify(null, id, notification);
    }
}
