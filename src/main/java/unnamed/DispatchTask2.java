/*
 * Carries a target, two arguments and a flag into a Runnable, and on run casts them to the types
 * that the integer kind selects and performs that deferred callback. Kind 0 forwards an event to
 * an event service, kind 1 finishes an encoding session on the player service, kind 2 persists a
 * non-fatal event, and every other kind hands the flag and arguments to one of the ad SDK's static
 * listener helpers. The casts only succeed when the constructor's objects match what the chosen
 * kind expects.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.BaseBundle;
import android.util.Log;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.io.File;
import java.util.Map;

/**
 * Runnable that performs one of several deferred callbacks, selected by {@link #kind}.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Object the callback acts on; its required type depends on kind.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;
    /**
     * Selects the branch in run(); values other than 0 through 7 reach the default branch.
     */
    public final int kind;

    /**
     * Always kind 1, finishing an encoding session, where flag true means the encoding was
     * cancelled and arg2 holds any encoding error.
     */
    public DispatchTask2(MidiPlayerService target, boolean flag, EncodingSession arg1, Exception arg2) {
        kind = 1;
        this.target = target;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Generic form; only the argument order differs from the constructor that takes the flag
     * first.
     */
    public DispatchTask2(Object target, Object arg1, Object arg2, boolean arg3, int i) {
        kind = i;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = arg3;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                EventServiceImpl.a((EventServiceImpl) target, (String) arg1, (Map) arg2, flag);
                return;
            case 1: {
                final MidiPlayerService player = (MidiPlayerService) target;
                EncodingSession provider = (EncodingSession) arg1;
                final Exception error = (Exception) arg2;

                // With notifications suppressed nothing below runs, not even clearing
                // launchIntent.
                if (!player.notificationsSuppressed) {

                    // If we encoded to the end then stop the player.
                    // This can be not true only when the user canceled the encoding
                    if (!flag)
                        player.stop();

                    // Close encoder
                    ((MediaCodecConfigHolder) provider.transport).close();

                    if (DebugFlags.enabled) {
                        if (flag)
                            Log.d("MidiPlayerService", "Encoding has been cancelled");
                    }

                    // If encoding error happened, notify
                    if (error != null) {
                        // An error is reported even when flag is true, while the success path
                        // below runs only with neither a cancel nor an error.
                        player.service.showErrorWithCause(player.observer, R.string.encode_error, null, error);
                    }

                    // If this is not a cancelled or error, send intent or notify
                    if (!flag && error == null) {

                        // Intent to be launched once the encoding completes
                        Intent intent = player.launchIntent;
                        if (intent != null) {

                            // Create chooser from the intent
                            Intent chooser = Intent.createChooser(intent, player.service.getString(R.string.send_intent_title));
                            // The new-task flag is needed because startActivity is called from the
                            // service rather than from an activity.
                            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // If we have a foreground activity, launch it
                            if (player.service.dialogOwner != null) {
                                if (DebugFlags.enabled)
                                    Log.d("MidiService", "We have a foreground activity, just launch " + intent + " " + intent.getExtras());
                                // A set dialogOwner stands for a foreground activity, so the
                                // chooser opens directly; otherwise a notification is built only
                                // when the notifier is enabled, and with neither nothing is shown.
                                player.service.startActivity(chooser);
                            } else if (player.service.notifier.isEnabled()) {

                                // In background, post a notification
                                PendingIntent pendingIntent = PendingIntent.getActivity(player.service, 0, chooser, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                // The pending intent is one-shot and immutable; the notification
                                // shows only its title when the intent carries no extras or no
                                // subject.
                                BaseBundle extras = intent.getExtras();
                                String subjectString = (extras != null) ? extras.getString(Intent.EXTRA_SUBJECT) : null;

                                if (DebugFlags.enabled)
                                    Log.d("MidiService", "We are in background, build a notification with " + intent + " " + extras);

                                // Build notification
                                Notification.Builder builder = player.service.createNotificationBuilder()
                                        .setSmallIcon(R.drawable.notification)
                                        .setContentIntent(pendingIntent)
                                        .setAutoCancel(true)
                                        .setContentTitle(player.service.getString(R.string.encode_notification_message));
                                if (subjectString != null)
                                    builder.setContentText(subjectString);

                                // Show the notification
                                player.service.notifier.post(5003, builder.build());
                            }
                        } else {
                            // Without a launch intent the output file path is announced in a toast
                            // and passed to the media scanner so the new file gets indexed.
                            final String filePath = ((File) provider.file).getAbsolutePath();
                            Toaster.show(player.service, String.format(player.service.getString(R.string.encoding_completed), filePath), true);

                            MediaScannerConnection.scanFile(player.service, new String[]{filePath}, null, new ScanCompletedListener());
                        }
                    }
                    // Clearing the intent keeps a later encoding from reusing this one, whatever
                    // the outcome.
                    player.launchIntent = null;
                }
                return;
            }
            case 2: {
                CrashReportWorker worker = (CrashReportWorker) target;
                NonFatalEvent event = (NonFatalEvent) arg1;
                EventInfo info = (EventInfo) arg2;
                // Priority 3 is Log.DEBUG, so the trace appears only when debug logging is enabled
                // for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((ItemNameLimits) worker.reporter).persistEvent(event, info.id, flag);
                return;
            }
            // Kinds 3 to 7 and the default all pass the flag first, then target and both
            // arguments, to the matching helper; their casts fix the listener and argument types
            // for each kind.
            case 3:
                com.applovin.impl.v2.o(flag, (MaxRewardedAdListener) target, (MaxAd) arg1, (MaxReward) arg2);
                return;
            case 4:
                com.applovin.impl.v2.N(flag, (MaxNativeAdListener) target, (MaxNativeAdView) arg1, (MaxAd) arg2);
                return;
            case 5:
                com.applovin.impl.v2.f(flag, (MaxAdListener) target, (String) arg1, (MaxError) arg2);
                return;
            case 6:
                com.applovin.impl.v2.K(flag, (MaxAdExpirationListener) target, (MaxAd) arg1, (MaxAd) arg2);
                return;
            case 7:
                com.applovin.impl.v2.g(flag, (MaxAdListener) target, (MaxAd) arg1, (MaxError) arg2);
                return;
            default:
                com.applovin.impl.v2.B(flag, (MaxNativeAdListener) target, (String) arg1, (MaxError) arg2);
                return;
        }
    }

    /**
     * Same fields as the other generic constructor, with the flag taken first.
     */
    public DispatchTask2(boolean flag, Object target, Object arg1, Object arg2, int i) {
        kind = i;
        this.flag = flag;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
