/*
 * Runs the MIDI player as an Android service that is both started and bound, and mirrors the state
 * of its MidiPlayerService into a MediaSession, a media notification and the service's foreground
 * state. Start intents, media-button intents, binding, unbinding and memory-trim callbacks each
 * update fields such as bound, appConnected, trimLevel or needsToGoInForeground and then call
 * refresh. refresh reads the player's status, builds a PlaybackState and a notification for that
 * status, and then posts the notification, goes foreground, leaves foreground or stops the
 * service. onCreate must run before any refresh, because it builds the session, controller,
 * actions and pending intents that refresh uses. onDestroy tears down the player's tasks, audio
 * routing, streams and sound fonts before releasing the session.
 */
package it.selvitia.midi.midiplayer.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.device.MidiDeviceActivity;
import it.selvitia.midi.dialog.ErrorDialog;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.io.IOException;
import java.util.BitSet;
import java.util.List;

import unnamed.BassMidiStream;
import unnamed.DebugFlags;
import unnamed.NotificationHelper;
import unnamed.Toaster;
import unnamed.InsetsActivity;
import unnamed.MediaSessionCallback;
import unnamed.AudioRouteCallback;
import unnamed.SoundFontEntry;
import unnamed.ServiceBinder;
import unnamed.MidiPlayerController;
import unnamed.RetainedInstanceObserver;
import unnamed.PatternMatcher;
import unnamed.MetadataHolder;
import unnamed.SoundFontSetupState;
import unnamed.MidiNotifier;
import unnamed.BackgroundTask;
import unnamed.AudioChannel;
import unnamed.BassOutput;
import unnamed.ByteBufferSource;
import unnamed.Refreshable;
import unnamed.WavFileRecorder;
import unnamed.AudioFocusManager;
import unnamed.ErrorReporter;
import unnamed.ExceptionLogger;
import unnamed.PresetGroup;
import unnamed.SoundFontConfig;
import unnamed.TextHelper;
import unnamed.ActivityRegistry;
import unnamed.LayoutChangeCallback;
import unnamed.FreeDeviceRunnable;

/**
 * Implements Refreshable so that code holding only that interface can ask the service to recompute
 * its notification and session state.
 */
public class MidiService extends Service implements Refreshable {
    /**
     * Gate for the main part of refresh: the ten values passed to its changed call decide whether
     * the session and notification are rebuilt, and its values array is read back only for the
     * debug log.
     */
    public final LayoutChangeCallback uiState = new LayoutChangeCallback((byte) 0, 9);
    /**
     * Separate gate for the synth-port notification, fed the three values bound, appConnected and
     * the open-port set.
     */
    public final LayoutChangeCallback gateState = new LayoutChangeCallback((byte) 0, 9);
    /**
     * The controller is built on this session's own token, so key events dispatched through it
     * reach the callback registered in onCreate.
     */
    public MediaSession mediaSession;
    public MediaController mediaController;
    /**
     * Content intent of the synth-port notification; it opens MidiDeviceActivity in a new task.
     */
    public PendingIntent deviceIntent;
    /**
     * Sends the close action back to onStartCommand; buildNotification attaches it as the delete
     * intent only for notifications that are not kept in the foreground.
     */
    public PendingIntent closeIntent;
    /**
     * Decoded once in onCreate and used as the large icon whenever the metadata carries no art of
     * its own.
     */
    public Bitmap albumArt;
    /**
     * Null until onStartCommand creates it and null again after onDestroy; refresh returns early
     * while it is null.
     */
    public MidiPlayerService player;
    public MidiNotifier notifier;
    public Notification.Action playAction;
    public Notification.Action pauseAction;
    public PlaybackState.CustomAction stopCustomAction;
    public Notification.Action stopAction;
    public Notification.Action recordAction;
    public Notification.Action prevAction;
    public Notification.Action nextAction;
    /**
     * Set when a media-button key starts the service; it forces the next refresh to call
     * startForeground even if nothing changed, and refresh clears it at the end.
     */
    public boolean needsToGoInForeground;
    /**
     * True only after a successful startForegroundCompat on the doForeground path;
     * stopForegroundCompat sets it back to false.
     */
    public boolean foreground;
    public boolean bound; // True after onBind and before onUnbind
    public boolean appConnected;
    /**
     * A non-null value means a controller is listening; refresh treats this as activityListening,
     * and onUnbind clears it.
     */
    public MidiPlayerController dialogOwner;
    public int trimLevel; // Last level received by onTrimMemory

    /**
     * Each action sends ACTION_MEDIA_BUTTON with an ACTION_DOWN KeyEvent back to this service. The
     * keycode is also the request code, because PendingIntent equality ignores extras; without
     * distinct request codes every button would reuse the first PendingIntent and send the same
     * key. Actions that share a keycode, such as play and record, resolve to the same
     * PendingIntent.
     */
    public final Notification.Action createAction(int iconId, int text, int action) {
        Icon icon = Icon.createWithResource(this, iconId);
        String title = getString(text);
        Intent intent = new Intent(this, MidiService.class);
        intent.setAction(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, action));
        PendingIntent pendingIntent = PendingIntent.getService(this, action, intent, PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(icon, title, pendingIntent).build();
    }

    /**
     * From API 26 the builder comes from NotificationHelper; older releases use the deprecated
     * constructor, which takes no channel.
     */
    public final Notification.Builder createNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return NotificationHelper.createPlaybackBuilder(this);
        else
            //noinspection deprecation
            return new Notification.Builder(this);
    }

    // Sets common properties of notifications and builds it
    public final Notification buildNotification(MidiPlaybackStatus status, PlaybackState ps, MediaMetadata mediaMetadata, int statusResId, int typeNameResId, boolean setTitle, Notification.Action[] actions, int... showActions) {
        Notification.Builder builder = createNotificationBuilder();

        builder.setSmallIcon(R.drawable.notification)
                .setContentIntent(mediaController.getSessionActivity())
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        // Callers pass doForeground as setTitle, so a notification that is not held in the
        // foreground can be dismissed, and dismissing it delivers the close action to
        // onStartCommand.
        if (!setTitle)
            builder.setDeleteIntent(closeIntent);

        // An explicit type label such as recording takes priority. Otherwise a playlist position
        // is shown one-based: index 2 in a playlist of 5 formats the string with 3 and 5.
        if (typeNameResId != 0)
            builder.setSubText(getString(typeNameResId));
        else if (status.getCurrentFileIndex() != -1)
            builder.setSubText(String.format(getString(R.string.notification_playlist_track), status.getCurrentFileIndex() + 1, status.getPlaylistSize()));

        if (actions != null) {
            for (Notification.Action action : actions)
                builder.addAction(action);
        }

        // With metadata, the title and text come from its display keys and its art is preferred
        // over the default album art; without metadata, the app name and the optional status
        // string are shown instead.
        if (mediaMetadata != null) {
            builder.setContentTitle(mediaMetadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE))
                    .setContentText(mediaMetadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE));
            Bitmap metadataAlbumArt = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
            builder.setLargeIcon(metadataAlbumArt != null ? metadataAlbumArt : albumArt);
        } else {
            builder.setContentTitle(getString(R.string.app_name));
            if (statusResId != 0)
                builder.setContentText(getString(statusResId));
            builder.setLargeIcon(albumArt);
        }

        // The chronometer is used only at normal speed while playing. Setting when to now minus
        // the position makes it read the elapsed time: a position of 65000 ms shows 1:05. At any
        // other speed it would drift, so it is turned off.
        if (ps.getState() == PlaybackState.STATE_PLAYING && ps.getPlaybackSpeed() == 1.0F)
            builder.setWhen(System.currentTimeMillis() - ps.getPosition())
                    .setShowWhen(true)
                    .setUsesChronometer(true);
        else
           builder.setWhen(0)
                    .setShowWhen(false)
                    .setUsesChronometer(false);

        // MediaStyle is applied only when there are actions, because the compact-view indices
        // point into that array; for {prev, pause, next, stop} with 1, 2, the compact view shows
        // pause and next.
        if (actions != null){
            builder.setStyle(new Notification.MediaStyle()
                    .setMediaSession(mediaSession.getSessionToken())
                    .setShowActionsInCompactView(showActions));
        }

        return builder.build();
    }

    /**
     * The position is read from the player only for states other than CONNECTING and NONE; those
     * two always report position 0 and speed 1.
     */
    public final PlaybackState buildPlaybackState(int createdstate, long controls, PlaybackState.CustomAction... customActions) {
        PlaybackState.Builder psb = new PlaybackState.Builder();

        if (createdstate != PlaybackState.STATE_CONNECTING && createdstate != PlaybackState.STATE_NONE) {
            SoundFontConfig settings = null;
            // The speed is taken only from a BassMidiStream with a mixer state, whose source is
            // cast to SoundFontConfig. A speed of 150 gives 1.5F; any other player reports 1.0F.
            if (player.currentPlayer instanceof BassMidiStream) {
                PatternMatcher mixerState = player.mixerState;
                if (mixerState != null)
                    settings = (SoundFontConfig) mixerState.source;
            }
            // The player's position divided by 1000 is what PlaybackState stores, and
            // buildNotification later uses it as milliseconds for the chronometer.
            psb.setState(createdstate, player.getPosition() / 1000L,
                    settings != null ? settings.speed / 100.0F : 1.0F);
        } else {
            psb.setState(createdstate, 0L, 1.0F);
        }

        psb.setActions(controls);
        for (PlaybackState.CustomAction action : customActions) {
            psb.addCustomAction(action);
        }

        return psb.build();
    }

    @Override
    public final void refresh() {
        // The player is null before the first start command and after onDestroy. A pending
        // needsToGoInForeground cannot be honoured without a player, so it is reported, and the
        // flag stays set because this return skips the reset at the end.
        if (player == null) {
            if (DebugFlags.enabled)
                Log.d("MidiService", "update-ui skipped as midiPlayerService is unavailable");
            if (needsToGoInForeground) {
                ErrorReporter.report(new IllegalStateException("Service destroyed but needsToGoInForeground"));
            }
            return;
        }

        // Snapshot of every input that the two change gates below compare.
        MidiPlayerStatus status = player.getStatus();
        boolean hasWavFile = player.karaokeFile != null;
        MediaMetadata mediaMetadata = player.playbackStatus.mediaMetadata;
        int jumpCounter = player.pendingState;
        boolean hasPlaylist = player.playbackStatus.getPlaylistSize() > 1;
        boolean hasAudioFocus = player.audioFocusState.focusGranted;
        BitSet synthConnected = player.openSynthPorts;
        boolean activityListening = dialogOwner != null;

        // The synth-port notification (id 5002) is handled independently of the main playback
        // notification (id 5000).
        if (notifier.isEnabled()) {
            // recompute the synthConnected notification
            Object[] state = { bound, appConnected, synthConnected };
            // Rebuilt or cancelled only when one of its three inputs passes its gate.
            if (gateState.changed(state)) {
                // Shown only while a client is bound, the app is connected and at least one port
                // is open; otherwise it is cancelled.
                if (bound && appConnected && synthConnected.cardinality() != 0) {
                    // Builds a one-based port list: bits 0 and 2 set give "#1, #3". length() is
                    // the highest set bit plus one, so every set bit is visited.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < synthConnected.length(); i++)
                        if (synthConnected.get(i)) {
                            if (sb.length() > 0)
                                sb.append(", ");
                            sb.append("#");
                            sb.append(i + 1);
                        }
                    Notification.Builder builder = createNotificationBuilder()
                            .setContentTitle(getString(R.string.app_name) + " - " + getString(R.string.notification_synth_running))
                            .setContentText(getString(R.string.notification_synth_ports) + ": " + sb)
                            .setSmallIcon(R.drawable.notification)
                            .setLocalOnly(true)
                            .setOngoing(true)
                            .setOnlyAlertOnce(true)
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .setContentIntent(deviceIntent);
                    // Before API 26 there are no channels, so sound and vibration are cleared on
                    // the notification itself.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                        builder.setSound(null).setVibrate(null);
                    notifier.post(5002, builder.build());
                } else {
                    notifier.manager.cancel(null, 5002);
                }
            }
        }

        // Proceeds when a foreground call is owed or when the gate reports a change; otherwise
        // refresh returns. Because of the short-circuit ||, uiState.changed is not evaluated at
        // all while needsToGoInForeground is set.
        if (needsToGoInForeground || uiState.changed(status, new MetadataHolder(mediaMetadata), bound, activityListening, appConnected, hasWavFile, hasPlaylist, trimLevel, hasAudioFocus, jumpCounter)) {
            if (DebugFlags.enabled) {
                StringBuilder sb = new StringBuilder();
                sb.append("update-ui executing: needsToGoInForeground=").append(needsToGoInForeground).append(", ");
                String[] names = {"status","mediaMetadata","bound","appConnected","synthConnected","hasWavFile","hasPlaylist","trimlevel","hasAudioFocus","jumpCounter"};
                Object[] values = (Object[]) uiState.values;
                StringBuilder state = new StringBuilder();
                // Capped at ten entries, the length of the names array.
                for (int i = 0; i < values.length && i < 10; i++) {
                    if (names[i] != null) {
                        if (i > 0)
                            state.append(", ");
                        state.append(names[i]);
                        state.append("=");
                        Object value = values[i];
                        if (value instanceof MetadataHolder)
                            state.append(((MetadataHolder) value).metadata);
                        else
                            state.append(value);
                    }
                }
                sb.append(state.toString());
                Log.d("MidiService", sb.toString());
            }
        } else {
            if (DebugFlags.enabled)
                Log.d("MidiService", "update-ui skipped");
            return;
        }

        // Metadata is pushed only when present; when it is null the session keeps whatever
        // metadata it last had.
        if (mediaMetadata != null) {
            mediaSession.setMetadata(mediaMetadata);
        }

        //
        // Prepare notification and media session state
        //

        Notification notification = null;
        PlaybackState ps = null;
        boolean stopSelf = false; // Stop service
        boolean setSessionActive = false; // Set media session active
        boolean doForeground = false; // Go foreground with the notification
        boolean notificationNoTitleTrick = false; // Also request the microphone foreground service type

        // Branches on the enum's ordinal, so reordering the MidiPlayerStatus constants silently
        // changes which branch each status takes.
        switch (status.ordinal()) {
            // No notification and an inactive session, so the final else branch leaves the
            // foreground or cancels notification 5000.
            case 0:
                ps = buildPlaybackState(PlaybackState.STATE_NONE, 0L);
                break;

            case 1:
                // Requests a stop once the trim level reaches TRIM_MEMORY_UI_HIDDEN. The stop
                // still depends on the later check that no client is bound and no foreground call
                // is owed. Binding resets trimLevel to 0.
                stopSelf = trimLevel >= TRIM_MEMORY_UI_HIDDEN;
                ps = buildPlaybackState(PlaybackState.STATE_NONE, 0L);
                break;

            case 2:
            case 3:
            case 4:
                // These three statuses always run in the foreground, with the loading text and
                // only a stop button; passing true for setTitle means no delete intent is
                // attached.
                doForeground = true;
                setSessionActive = true;
                ps = buildPlaybackState(PlaybackState.STATE_CONNECTING, PlaybackState.ACTION_STOP, stopCustomAction);
                notification = buildNotification(player.playbackStatus, ps, mediaMetadata, R.string.notification_loading, 0, true,
                        new Notification.Action[] { stopAction }, 0);
                break;

            case 5:
                // Held in the foreground only while a client is bound and a dialog owner listens;
                // otherwise the notification is posted normally and can be dismissed.
                doForeground = bound && activityListening;
                setSessionActive = true;
                // The previous/next variant is used only when there is no karaoke file and the
                // playlist has more than one entry.
                if (!hasWavFile && hasPlaylist) {
                    ps = buildPlaybackState(PlaybackState.STATE_STOPPED,
                            PlaybackState.ACTION_PLAY | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SKIP_TO_NEXT);
                    notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, 0, doForeground,
                            new Notification.Action[] { prevAction, playAction, nextAction }, 1, 2);
                } else {
                    ps = buildPlaybackState(PlaybackState.STATE_STOPPED, PlaybackState.ACTION_PLAY);
                    notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, 0, doForeground,
                            new Notification.Action[] { playAction }, 0);
                }
                break;

            case 6:
                doForeground = true;
                setSessionActive = true;
                if (!hasWavFile && hasPlaylist) {
                    ps = buildPlaybackState(PlaybackState.STATE_PLAYING,
                            PlaybackState.ACTION_STOP | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_SKIP_TO_PREVIOUS |
                            PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SEEK_TO, stopCustomAction);
                    notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, 0, true,
                            new Notification.Action[] { prevAction, pauseAction, nextAction, stopAction }, 1, 2);
                } else {
                    ps = buildPlaybackState(PlaybackState.STATE_PLAYING,
                            PlaybackState.ACTION_STOP | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_SEEK_TO, stopCustomAction);
                    notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, 0, true,
                            new Notification.Action[] { pauseAction, stopAction }, 0, 1);
                }
                break;

            case 7:
                // && binds tighter than ||, so audio focus alone is enough to keep a paused player
                // in the foreground.
                doForeground = bound && activityListening || hasAudioFocus;
                setSessionActive = true;
                if (!hasWavFile && hasPlaylist) {
                    ps = buildPlaybackState(PlaybackState.STATE_PAUSED,
                            PlaybackState.ACTION_STOP | PlaybackState.ACTION_PLAY | PlaybackState.ACTION_SKIP_TO_PREVIOUS |
                            PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SEEK_TO, stopCustomAction);
                    notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, 0, doForeground,
                            new Notification.Action[] { prevAction, playAction, nextAction, stopAction }, 1, 2);
                } else {
                    ps = buildPlaybackState(PlaybackState.STATE_PAUSED,
                            PlaybackState.ACTION_STOP | PlaybackState.ACTION_PLAY | PlaybackState.ACTION_SEEK_TO,
                            stopCustomAction);
                    notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, 0, doForeground,
                            new Notification.Action[] { playAction, stopAction }, 0, 1);
                }
                break;

            case 8:
                doForeground = true;
                setSessionActive = true;
                ps = buildPlaybackState(PlaybackState.STATE_PLAYING, PlaybackState.ACTION_STOP | PlaybackState.ACTION_PAUSE, stopCustomAction);
                notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, R.string.notification_recording, true,
                        new Notification.Action[] { stopAction, pauseAction }, 0, 1);
                // Marks this status so that startForegroundCompat adds the microphone service type
                // on API 34 and above.
                notificationNoTitleTrick = true;
                break;

            case 9:
                doForeground = true;
                setSessionActive = true;
                ps = buildPlaybackState(PlaybackState.STATE_PAUSED, PlaybackState.ACTION_STOP | PlaybackState.ACTION_PLAY, stopCustomAction);
                notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, R.string.notification_recording_paused, true,
                        new Notification.Action[] { stopAction, recordAction }, 0, 1);
                // Same microphone type as the recording status, so pausing a recording keeps both
                // foreground types.
                notificationNoTitleTrick = true;
                break;

            case 10:
                doForeground = true;
                // With null actions, buildNotification applies no MediaStyle, and the session
                // stays inactive because setSessionActive is left false.
                ps = buildPlaybackState(PlaybackState.STATE_NONE, 0L);
                notification = buildNotification(player.playbackStatus, ps, mediaMetadata, 0, R.string.notification_encoding, true,
                        null, 0);
                break;

            // Any other ordinal leaves both ps and notification null, so the session receives a
            // null playback state.
            default:
                break;
        }

        // The session is inactive only for ordinals 0, 1 and 10 and for the default branch.
        mediaSession.setActive(setSessionActive);
        mediaSession.setPlaybackState(ps);

        //
        // Now finally go foreground or display the notification or nothing
        //

        if (stopSelf && !bound && !needsToGoInForeground) {
            // Reached only when the status asked for a stop, no client is bound and no foreground
            // call is owed.
            if (DebugFlags.enabled)
                Log.d("MidiService", "update-ui stopSelf");
            stopSelf();
        } else if (doForeground) {
            if (DebugFlags.enabled)
                Log.d("MidiService", "update-ui startForeground");
            // A failed start returns false, so foreground stays false and later refreshes post the
            // notification instead of calling stopForeground.
            foreground = startForegroundCompat(notification, notificationNoTitleTrick);
        } else if (needsToGoInForeground) {
            // A media-button start owes a startForeground call even when the state does not need
            // the foreground, so the service enters it and leaves at once. stopForegroundCompat
            // keeps the notification here because it is non-null.
            if (notification != null) {
                if (DebugFlags.enabled)
                    Log.d("MidiService", "update-ui forced passing through startForeground");
                startForegroundCompat(notification, notificationNoTitleTrick);
                stopForegroundCompat(notification);
            } else {
                // No notification to show, but startForeground must still be called
                foreground = startForegroundCompat(createNotificationBuilder().setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(R.drawable.notification)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .build(), false);
            }
        } else {
            // When leaving the foreground, the notification is removed only if there is none to
            // show. When the service was not in the foreground and nothing is to be shown,
            // notification 5000 is cancelled.
            if (foreground)
                stopForegroundCompat(notification);
            else if (notification == null)
                notifier.manager.cancel(null, 5000);
            if (notification != null) {
                // Posted with id 5000, the same id startForeground uses below API 29.
                notifier.post(5000, notification);
            }
        }

        // Every path that gets past the early returns clears the flag, so a forced foreground call
        // happens once per media-button start.
        needsToGoInForeground = false;
    }

    // Displays the error dialog owned by the service
    public final void showErrorDialog(MidiPlayerController caller, int title, String text) {
        if (DebugFlags.enabled)
            Log.w("MidiService", "Error dialog: " + getString(title) + ", " + text);

        // With a caller, the dialog is shown directly on the caller's attached activity. That
        // activity is null when the caller has no observer.
        if (caller != null) {
            // post it to the caller
            RetainedInstanceObserver observer = caller.attachment;
            InsetsActivity activity = observer != null ? (InsetsActivity) observer.lifecycleOwner : null;
            ErrorDialog.showError(activity, title, text);
            return;
        }

        // Without a caller, the error travels to MidiActivityMain as a custom action carrying the
        // title resource id and the message text.
        Intent notifyIntent = new Intent(this, MidiActivityMain.class);
        notifyIntent.setAction("it.selvitia.midi.errordialog");
        Bundle bundle = new Bundle();
        bundle.putInt("it.selvitia.midi.title", title);
        bundle.putString("it.selvitia.midi.message", text);
        notifyIntent.putExtras(bundle);
        // ONE_SHOT lets the intent be used once, and UPDATE_CURRENT replaces the extras of a
        // matching pending intent so that the latest error text wins.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // While a listening client is bound, the activity is launched at once. Otherwise the error
        // becomes auto-cancelling notification 5001, or is dropped if notifications are disabled.
        if (bound && dialogOwner != null) {
            // Someone will catch it
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                ErrorReporter.report(e);
            }
        } else if (notifier.isEnabled()) {
            Notification.Builder builder = createNotificationBuilder().setSmallIcon(R.drawable.notification)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentTitle(getString(title))
                    .setContentText(text);
            notifier.post(5001, builder.build());
        }
    }

    // Displays an exceptional error
    public final void showErrorWithCause(MidiPlayerController caller, int title, String text, Exception cause) {
        // A null text leaves only the cause's description; otherwise the text and the description
        // are separated by a newline.
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            sb.append(text).append("\n");
        }
        sb.append(Toaster.describe(this, cause));
        showErrorDialog(caller, title, sb.toString());
    }

    @SuppressWarnings("deprecation")
    public final boolean startForegroundCompat(Notification notification, boolean allowTitleTrick) {
        try {
            int type;
            // On API 34 and above, media playback is always requested and the microphone type is
            // added for recording. From 29 to 33 the manifest types are used, and older releases
            // take no type.
            if (Build.VERSION.SDK_INT >= 34)
                type = (allowTitleTrick ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE : 0) | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
            else if (Build.VERSION.SDK_INT >= 29)
                type = ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST;
            else
                type = 0;
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityRegistry.startForeground34(this, notification, type);
            } else if (Build.VERSION.SDK_INT >= 29) {
                ActivityRegistry.startForeground29(this, notification, type);
            } else {
                // Below API 29 the notification id is 5000, which matches the id that refresh
                // posts.
                startForeground(5000, notification);
            }
            return true;
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return false;
        }
    }

    public final void stopForegroundCompat(Notification notification) {
        if (DebugFlags.enabled)
            Log.d("MidiService", "update-ui stopForeground");
        // Playback status is saved only when the service really was in the foreground and a player
        // still exists.
        if (foreground && player != null)
            player.savePlaybackStatus();
        // The notification is removed only when none is passed; in every case foreground is
        // cleared afterwards.
        stopForeground(notification == null);
        foreground = false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        if (DebugFlags.enabled)
            Log.d("MidiService", "onBind");
        // A bound client resets the trim level, so a later refresh will not stop the service on an
        // old low-memory signal.
        bound = true;
        trimLevel = 0;
        // Refreshed before the binder is returned, so the notification and foreground state
        // reflect the new binding.
        refresh();
        return new ServiceBinder(this);
    }

    @Override
    public final void onCreate() {
        if (DebugFlags.enabled)
            Log.d("MidiService", "onCreate");

        // Everything built here must exist before onStartCommand or onBind first calls refresh.
        super.onCreate();

        mediaSession = new MediaSession(this, "MidiService");
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        Intent mediaButtonIntent = new Intent(this, MidiService.class);
        mediaButtonIntent.setAction(Intent.ACTION_MEDIA_BUTTON);
        // Request code 0 is shared with closeIntent, but the two intents have different actions,
        // so they remain separate PendingIntents.
        PendingIntent mbrIntent = PendingIntent.getService(this, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
        mediaSession.setMediaButtonReceiver(mbrIntent);
        mediaSession.setCallback(new MediaSessionCallback(this));
        // Must follow the session's creation, since it needs the session token.
        mediaController = new MediaController(this, mediaSession.getSessionToken());

        Intent sessionIntent = new Intent(this, MidiActivityMain.class);
        sessionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The session activity also serves as the content intent of every playback notification.
        mediaSession.setSessionActivity(PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE));

        playAction = createAction(R.drawable.ic_play_white_24dp, R.string.action_play, KeyEvent.KEYCODE_MEDIA_PLAY);
        pauseAction = createAction(R.drawable.ic_pause_white_24dp, R.string.action_pause, KeyEvent.KEYCODE_MEDIA_PAUSE);
        stopAction = createAction(R.drawable.ic_stop_white_24dp, R.string.action_stop, KeyEvent.KEYCODE_MEDIA_STOP);
        recordAction = createAction(R.drawable.ic_microphone_variant_white_24dp, R.string.action_play, KeyEvent.KEYCODE_MEDIA_PLAY);
        prevAction = createAction(R.drawable.ic_skip_previous_white_24dp, R.string.action_prev, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        nextAction = createAction(R.drawable.ic_skip_next_white_24dp, R.string.action_next, KeyEvent.KEYCODE_MEDIA_NEXT);
        stopCustomAction = new PlaybackState.CustomAction.Builder("it.selvitia.midi.stop", getString(R.string.action_stop), R.drawable.ic_stop_white_24dp).build();

        albumArt = BitmapFactory.decodeResource(getResources(), R.drawable.album_art_default);
        notifier = new MidiNotifier(this);
        Intent closeServiceintent = new Intent(this, MidiService.class);
        closeServiceintent.setAction("it.selvitia.midi.close");
        closeIntent = PendingIntent.getService(this, 0, closeServiceintent, PendingIntent.FLAG_IMMUTABLE);
        deviceIntent = PendingIntent.getActivity(this, 0, new Intent(this, MidiDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final void onDestroy() {
        if (DebugFlags.enabled)
            Log.d("MidiService", "onDestroy");

        if (player != null) {
            if (DebugFlags.enabled)
                Log.d("MidiPlayerService", "onDestroy");
            player.notificationsSuppressed = true;
            player.settingsDefinitions.listeners.remove(player);

            BackgroundTask backgroundTask = player.openTask;
            if (backgroundTask != null) {
                // Each task field is cleared before its task is cancelled, so the player no longer
                // references a cancelled task.
                player.openTask = null;
                backgroundTask.cancel(true);
            }

            AudioFocusManager audioFocusManager = player.audioFocusHandler;
            if (audioFocusManager != null) {
                // The manager is detached from the player before focus is released and its device
                // callback is unregistered.
                audioFocusManager.player = null;
                audioFocusManager.releaseAudioFocus();
                audioFocusManager.audioManager.unregisterAudioDeviceCallback(audioFocusManager.deviceCallback);
            }

            AudioRouteCallback audioRouteCallback = player.deviceMonitor;
            if (audioRouteCallback != null) {
                audioRouteCallback.router.removeCallback(audioRouteCallback);
                audioRouteCallback.player = null;
            }

            BackgroundTask auxTask = player.initTask;
            if (auxTask != null) {
                player.initTask = null;
                auxTask.cancel(true);
            }

            if (player.currentPlayer != null)
                player.currentPlayer.close();
            if (player.synthStream != null)
                player.synthStream.close();

            WavFileRecorder wavRecorder = player.recorder;
            if (wavRecorder != null) {
                // A failing recorder close is ignored, so the rest of the teardown still runs.
                try {
                    wavRecorder.close();
                } catch (IOException e) {
                    // ignored
                }
            }

            AudioChannel karaokeFile = player.karaokeFile;
            if (karaokeFile != null)
                karaokeFile.close();
            AudioChannel auxChannel = player.transport;
            if (auxChannel != null)
                auxChannel.close();

            SoundFontSetupState soundFontSetup = player.synthController;
            if (soundFontSetup != null) {
                BackgroundTask setupTask = soundFontSetup.pendingTask;
                soundFontSetup.pendingTask = null;
                if (setupTask != null)
                    setupTask.cancel(true);
                PresetGroup presetGroup = soundFontSetup.presetGroup;
                if (presetGroup != null)
                    presetGroup.release();
                List<SoundFontEntry> entries = soundFontSetup.soundFonts;
                if (entries != null) {
                    for (SoundFontEntry entry : entries)
                        entry.close();
                }
            }

            if (player.bassConfig != null) {
                if (DebugFlags.enabled)
                    Log.d("Bass", "Freeing sound device");
                // The device is freed on a separate thread, and BassOutput.initialized is cleared
                // at once without waiting for that thread.
                new Thread(new FreeDeviceRunnable(1), "bass-free").start();
                BassOutput.initialized = false;
            }

            ByteBufferSource streamSource = player.storageHelper;
            if (streamSource != null) {
                // Synchronized on the source itself, so the disconnect and the shutdown flag are
                // set together with respect to any other code that locks on it.
                synchronized (streamSource) {
                    if (DebugFlags.enabled)
                        Log.d("URLConnection", streamSource.name + ">* shutdown");
                    streamSource.disconnect();
                    streamSource.shutdown = true;
                }
            }

            // The link is broken in both directions, and the null player makes any later refresh
            // return early.
            player.service = null;
            player = null;
        }
        // The session is released even when no player was ever created.
        mediaSession.release();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        // Only logs; refresh reacts to onTrimMemory instead.
        super.onLowMemory();
        if (DebugFlags.enabled)
            Log.d("MidiService", "onLowMemory");
    }

    @Override
    public final void onRebind(Intent intent) {
        if (DebugFlags.enabled)
            Log.d("MidiService", "onRebind");
        // Same effect as onBind without returning a binder. It is delivered because onUnbind
        // returns true.
        bound = true;
        trimLevel = 0;
        refresh();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (DebugFlags.enabled)
            Log.d("MidiService", "onStartCommand " + intent);

        // Three paths: start, close, and any other action, which includes media-button intents. A
        // null intent is handled separately below.
        if (intent != null) {
            String action = intent.getAction();
            if ("it.selvitia.midi.start".equals(action)) {
                // Create the player if needed and apply the starting port config
                boolean reload = intent.getBooleanExtra("it.selvitia.midi.reload", false);
                BitSet configPorts = (BitSet) intent.getSerializableExtra("it.selvitia.midi.ports");
                if (DebugFlags.enabled)
                    Log.d("MidiService", "Start intent, reload=" + reload + ", ports=" + configPorts);
                // The player is created only once; this is the only path where reload comes from
                // the intent, while the others pass true.
                if (player == null) {
                    player = new MidiPlayerService();
                    player.onCreate(this, reload);
                }
                // Applied on every start intent, even when the player already existed.
                if (configPorts != null)
                    player.setOpenSynthPorts(configPorts);
            } else if ("it.selvitia.midi.close".equals(action)) {
                // Close was invoked from the notification, the service can be terminated
                if (DebugFlags.enabled)
                    Log.d("MidiService", "Close intent");
                // Close is ignored while the player is still initializing. The playlist is cleared
                // before close, and the service itself is not stopped here; the refresh below
                // decides that.
                if (player != null && player.getStatus() != MidiPlayerStatus.INITIALIZING) {
                    player.playbackStatus.setPlaylist(null);
                    player.close();
                }
            } else {
                if (player == null) {
                    player = new MidiPlayerService();
                    player.onCreate(this, true);
                }
                KeyEvent keyEvent = null;
                // API 33 adds the typed getParcelableExtra; older releases use the untyped form.
                if (Build.VERSION.SDK_INT >= 33)
                    keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
                else
                    keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent != null) {
                    // Forward the key to the media session
                    mediaController.dispatchMediaButtonEvent(keyEvent);
                    if (DebugFlags.enabled)
                        Log.d("MidiService", "Started by media button key event: " + keyEvent);
                    // Makes the refresh below call startForeground even if no tracked value
                    // changed.
                    needsToGoInForeground = true;
                }
            }
        } else {
            // A null intent is what the system delivers when it restarts a START_STICKY service,
            // so a player is created with reload true.
            if (player == null) {
                player = new MidiPlayerService();
                player.onCreate(this, true);
            }
        }

        // Every command ends with a refresh, so the notification and foreground state follow
        // whatever changed.
        refresh();

        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent.
        return Service.START_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // Only logs; removing the task does not stop the service or the player.
        super.onTaskRemoved(intent);
        if (DebugFlags.enabled)
            Log.d("MidiService", "onTaskRemoved");
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (DebugFlags.enabled)
            TextHelper.logDebugWithInt("onTrimMemory ", level, "MidiService");

        // The level is also one of uiState's inputs, so a new level makes refresh run fully and
        // possibly stop the service.
        this.trimLevel = level;
        refresh();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        if (DebugFlags.enabled)
            Log.d("MidiService", "onUnbind");
        if (player != null) {
            // Clears the player's observer before the binding flags are reset.
            player.removeObserver(null);
        }
        bound = false;
        appConnected = false;
        dialogOwner = null;
        // Refreshed with all binding flags cleared, which can drop the foreground or stop the
        // service.
        refresh();
        // Returning true makes the system call onRebind, not onBind, for later clients.
        return true;
    }
}
