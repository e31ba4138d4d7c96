/*
 * One class implements several single-method callbacks, and the int kind picks the behaviour of
 * apply, create and invoke; the other callbacks ignore it. apply either encodes a session event to
 * bytes or wraps a value in a Bundle2. create returns executors or registrar-built components, and
 * invoke notifies a player listener. The rest adjust drawer insets, log a settings failure and
 * complete a task with null. Static helpers cast service objects, read insets, set the cutout mode
 * and raise an undeclared IOException.
 */
package unnamed;

import android.app.usage.StorageStatsManager;
import android.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class SessionEventMapper
        implements PayloadTransformer,
                Transformer3,
                EventHandler,
                androidx.core.view.OnApplyWindowInsetsListener,
                OnFailureListener,
                ValueMapper,
                SuccessContinuation {
    /**
     * Each of apply, create and invoke has its own default branch, so any kind not listed in a
     * switch runs that switch's default.
     */
    public final int kind;

    public SessionEventMapper(int i) {
        this.kind = i;
    }

    public static int getInsetsBottom(Insets insets) {
        return insets.bottom;
    }

    public static StorageStatsManager asStorageStatsManager(Object obj) {
        return (StorageStatsManager) obj;
    }

    public static LogSessionId noneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static MediaMetricsManager asMediaMetricsManager(Object obj) {
        return (MediaMetricsManager) obj;
    }

    public static StorageVolume asStorageVolume(Object obj) {
        return (StorageVolume) obj;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * The message is str, then obj, then " to ", then obj2. For example, str "cannot move ", obj a
     * and obj2 b give "cannot move a to b". The checked IOException escapes through sneakyThrow,
     * so callers need no throws clause.
     */
    public static void throwIoException(Object obj, Object obj2, String str) {
        try {
            throw new IOException(str + obj + " to " + obj2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fixes kind at 5, so apply takes the session-event encoding branch.
     */
    public SessionEventMapper(SessionComponents sessionComponents) {
        this.kind = 5;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                // Encodes the event to a string, logs it as a session start and returns its bytes
                // in TextCharsets.DEFAULT. The getClass calls throw NullPointerException if the
                // encoded string or the byte array is null.
                SessionEvent sessionEvent = (SessionEvent) obj;
                String encoded = SessionEvents.encoder.encode(sessionEvent);
                encoded.getClass();
                EventType eventType = EventType.SESSION_START;
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                byte[] bytes = encoded.getBytes(TextCharsets.DEFAULT);
                bytes.getClass();
                return bytes;
            default:
                // A null holder fails at getClass before any Bundle2 is built. Otherwise the
                // holder goes into a new Bundle2 with a fresh ComponentContainer(7).
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                Bundle2 bundle2 = new Bundle2();
                bundle2.container = new ComponentContainer(7);
                bundle2.valueHolder = valueHolder;
                return bundle2;
        }
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 7, 8 and 9 each cast a different ExecutorsRegistrar value to
        // ScheduledExecutorService, and kind 10 returns UiExecutor.INSTANCE. Kind 25 builds
        // through FirebaseInstallationsRegistrar and kind 28 through FirebaseSessionsRegistrar.b.
        // Any other kind uses FirebaseSessionsRegistrar.a with the same container.
        switch (this.kind) {
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 10:
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            case 25:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 28:
                return FirebaseSessionsRegistrar.b(componentContainer);
            default:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 11 hands the listener a playback error wrapping a timeout exception. Every other
        // kind reports the first rendered frame.
        switch (this.kind) {
            case 11:
                int playerFlags = PlayerImpl.flags;
                ((PlayerListener) obj).onPlayerError(
                        new ExoPlaybackException(2, new ExoTimeoutException(1), 1003));
                return;
            default:
                ((PlayerListener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int[] attrs = new int[]{android.R.attr.colorPrimaryDark};
        DrawerLayout drawerLayout = (DrawerLayout) view;
        WindowInsetsCompat windowInsetsImpl = windowInsetsCompat;
        // z is true when the top system-window inset is positive, e.g. top 24 gives true and top 0
        // gives false.
        boolean z = windowInsetsImpl.getSystemWindowInsets().top > 0;
        drawerLayout.setChildInsets(windowInsetsCompat.toWindowInsets(), z);
        // The drawer skips drawing only when z is false and it has no background. Its
        // system-window insets are then consumed in the returned value.
        drawerLayout.setWillNotDraw(
                (z || drawerLayout.getBackground() != null) ? false : true);
        drawerLayout.requestLayout();
        return windowInsetsImpl.consumeSystemWindowInsets();
    }

    @Override
    public final void onFailure(Exception exc) {
        // Only logs the failure; nothing is retried or rethrown here.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public final Task then(Object obj) {
        // The track info is cast but not read. The returned task is already complete with a null
        // result.
        TrackInfo trackInfo = (TrackInfo) obj;
        return Tasks.forResult(null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable is rethrown
        // unchanged. The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
