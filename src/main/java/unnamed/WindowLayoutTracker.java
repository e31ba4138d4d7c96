/*
 * Tracks window-layout consumers per activity and tells the layout backend about an activity only
 * on its first consumer and after its last one is gone. addListener registers the backend for an
 * activity's first consumer, or replays the layout info already held by an earlier entry for that
 * activity. removeListener drops entries by consumer and notifies the backend once an activity has
 * none left. Both methods run under one static lock shared by every instance. With no backend
 * component, addListener answers at once with an empty LayoutInfo.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.EmptyList;

public final class WindowLayoutTracker implements WindowLayoutListener {

    public final androidx.window.layout.ExtensionInterfaceCompat windowLayoutComponent;
    /**
     * Holds ListenerEntry objects; the copy-on-write list gives each loop below a snapshot, so the
     * add and removeAll calls never disturb an iteration.
     */
    public final CopyOnWriteArrayList listeners;
    public static volatile WindowLayoutTracker instance;
    public static final ReentrantLock lock = new ReentrantLock();

    public WindowLayoutTracker(androidx.window.layout.SidecarCompat windowLayoutComponent) {
        this.windowLayoutComponent = windowLayoutComponent;
        this.listeners = new CopyOnWriteArrayList();

        if (this.windowLayoutComponent == null) {
            return;
        }

        windowLayoutComponent.setExtensionCallback(new LayoutChangeCallback(
            21, this));
    }

    @Override
    public final void removeListener(final LayoutConsumer consumer) {
        lock.lock();
        try {
            if (this.windowLayoutComponent == null) {
                return;
            }

            ArrayList<ListenerEntry> removedEntries = new ArrayList<>();
            for (ListenerEntry entry : (Iterable<ListenerEntry>) this.listeners) {
                // Matches by identity, so one consumer registered for several activities is
                // removed from all of them.
                if (entry.consumer == consumer) {
                    removedEntries.add(entry);
                }
            }

            this.listeners.removeAll(removedEntries);

            // Checked after removeAll, so only the remaining entries count. Example: consumer C on
            // activities A and B, consumer D on A; removing C notifies the backend for B only,
            // because D still holds A.
            for (ListenerEntry entry : removedEntries) {
                Activity activity = entry.activity;
                CopyOnWriteArrayList curListeners = this.listeners;
                boolean didBreak = false;
                if (curListeners == null || !curListeners.isEmpty()) {
                    for (ListenerEntry listener : (Iterable<ListenerEntry>) curListeners) {
                        if (ObjectUtils.equal(listener.activity, activity)) {
                            didBreak = true;
                            break;
                        }
                    }
                }

                if (!didBreak) {
                    androidx.window.layout.ExtensionInterfaceCompat component = this.windowLayoutComponent;
                    if (component != null) {
                        ((androidx.window.layout.SidecarCompat) component).onWindowLayoutChangeListenerRemoved(activity);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void addListener(Activity activity, SerialExecutor executor, LayoutConsumer consumer) {
        lock.lock();
        try {
            androidx.window.layout.ExtensionInterfaceCompat component = this.windowLayoutComponent;
            if (component == null) {
                // With no backend, the consumer gets an empty layout right away on the calling
                // thread and is not stored, so a later removeListener finds nothing.
                LayoutInfo wi = new LayoutInfo(EmptyList.INSTANCE);
                consumer.accept(wi);
                return;
            }

            CopyOnWriteArrayList currentListeners = this.listeners;
            // Computed before the new entry is added, so it reflects only earlier registrations
            // for this activity.
            boolean isWindowListenerRegistered = false;
            if (currentListeners == null || !currentListeners.isEmpty()) {
                for (ListenerEntry entry : (Iterable<ListenerEntry>) currentListeners) {
                    if (ObjectUtils.equal(entry.activity, activity)) {
                        isWindowListenerRegistered = true;
                        break;
                    }
                }
            }

            LayoutInfo info = null;
            ListenerEntry entry = new ListenerEntry(activity, executor, consumer);
            currentListeners.add(entry);
            if (isWindowListenerRegistered) {
                // Reuse the layout info already received for this activity
                ListenerEntry existing = null;
                // The new entry sits at the end of the list, so this finds the earlier entry and
                // copies its info; if that entry has none yet, nothing is delivered now.
                for (ListenerEntry listener : (Iterable<ListenerEntry>) currentListeners) {
                    if (activity.equals(listener.activity)) {
                        existing = listener;
                        break;
                    }
                }

                if (existing != null) {
                    info = existing.info;
                }

                if (info != null) {
                    entry.info = info;
                    // Delivered straight to the consumer on this thread, not through the executor.
                    entry.consumer.accept(info);
                }
            } else {
                androidx.window.layout.SidecarCompat backend = (androidx.window.layout.SidecarCompat) component;
                IBinder windowToken = null;
                Window window = activity.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    if (attrs != null) {
                        windowToken = attrs.token;
                    }
                }

                // When the window already has a token, the backend registers now; otherwise
                // registration is handed to a listener on the decor view.
                if (windowToken != null) {
                    backend.register(windowToken, activity);
                } else {
                    AttachStateListener decorViewListener = new AttachStateListener(backend, activity);
                    activity.getWindow().getDecorView().addOnAttachStateChangeListener(decorViewListener);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
