package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps all registered listeners plus the subset that is enabled. The source is prepared on the
 * first registration and released when the last one is removed, and every registration must come
 * from the same looper.
 */
public abstract class AbstractListenerRegistry implements TimelineSource {

    public final ArrayList<RendererListener> listeners = new ArrayList<>(1);
    public final HashSet<RendererListener> enabledListeners = new HashSet<>(1);
    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final EventDispatcher drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public Looper looper;
    public Timeline source;
    public PlayerId playerId;

    @Override
    public boolean isSingleSource() {
        return true;
    }

    @Override
    public Timeline getInitialTimeline() {
        return null;
    }

    /**
     * Registers a listener. The first registration prepares the source, see
     * {@link #prepareSource(TransferListener)}.
     *
     * @param mediaTransferListener Passed to {@link #prepareSource(TransferListener)}.
     * @param playerId The {@link PlayerId} of the player that uses this source.
     */
    public final void addListener(
            RendererListener listener, TransferListener mediaTransferListener, PlayerId playerId) {
        Looper myLooper = Looper.myLooper();
        // A listener added from a different looper than the first one fails this check.
        Checks.checkArgument(looper == null || looper == myLooper);
        this.playerId = playerId;
        Timeline timeline = source;
        listeners.add(listener);
        // A null looper means nothing is registered since the last full release. The first
        // listener is enabled directly, so onFirstListenerAdded is not called for it.
        if (looper == null) {
            looper = myLooper;
            enabledListeners.add(listener);
            prepareSource(mediaTransferListener);
        } else if (timeline != null) {
            attachListener(listener);
            listener.onTimelineChanged(this, timeline);
        }
    }

    /**
     * Starts source preparation. Called when the first listener is added.
     *
     * @param mediaTransferListener The transfer listener given to {@link #addListener}.
     */
    public abstract void prepareSource(TransferListener mediaTransferListener);

    /** After this call, this source will be enabled. */
    public final void attachListener(RendererListener listener) {
        Objects.requireNonNull(looper);
        boolean wasEmpty = enabledListeners.isEmpty();
        enabledListeners.add(listener);
        if (wasEmpty) {
            onFirstListenerAdded();
        }
    }

    /** Called when this source is enabled. */
    public void onFirstListenerAdded() {}

    /**
     * Releases the source. Called when the last listener is removed.
     */
    public abstract void releaseSource();

    /** After this call, this source will be disabled. */
    public final void detachListener(RendererListener listener) {
        boolean wasEmpty = enabledListeners.isEmpty();
        enabledListeners.remove(listener);
        // The hook fires only on a non-empty to empty transition, so removing an absent listener
        // from an empty set does nothing.
        if (!wasEmpty && enabledListeners.isEmpty()) {
            onListenersEmpty();
        }
    }

    /** Called when this source is disabled. */
    public void onListenersEmpty() {}

    /** Stores the given timeline and passes it to every registered listener. */
    public final void setSource(Timeline source) {
        this.source = source;
        ArrayList<RendererListener> listeners = this.listeners;
        int size = listeners.size();
        // Every registered listener is told, enabled or not.
        for (int i = 0; i < size; i++) {
            listeners.get(i).onTimelineChanged(this, source);
        }
    }

    /**
     * Removes the listener. The source is released when no listener remains.
     *
     * @param listener The listener that was added with {@link #addListener}.
     */
    public final void releaseListener(RendererListener listener) {
        listeners.remove(listener);
        // State is cleared before releaseSource, so the next addListener starts over as a first
        // registration.
        if (listeners.isEmpty()) {
            looper = null;
            source = null;
            playerId = null;
            enabledListeners.clear();
            releaseSource();
        } else {
            detachListener(listener);
        }
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        CopyOnWriteArrayList entries = drmEventDispatcher.listeners;
        // Iteration walks a snapshot, so removing inside the loop is allowed and every entry
        // matching by identity is dropped.
        for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>) entries) {
            if (entry.listener == listener) {
                entries.remove(entry);
            }
        }
    }

    public final void removeEventListener(SourceEventListener listener) {
        CopyOnWriteArrayList entries = eventDispatcher.listeners;
        for (SourceListenerEntry entry : (CopyOnWriteArrayList<SourceListenerEntry>) entries) {
            if (entry.listener == listener) {
                entries.remove(entry);
            }
        }
    }

}
