/*
 * Provides an abstract display listener that holds a Choreographer, a DisplayManager and two
 * volatile nanosecond timestamps. It ignores displays being added or removed and leaves
 * onDisplayChanged, onFrame and onUpdate to subclasses.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class VsyncDisplayListener implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    /**
     * Volatile so that a write on one thread is visible to readers on other threads.
     */
    public volatile long lastVsyncNanos;
    public volatile long lastDisplayChangeNanos;

    public VsyncDisplayListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;

        // Both timestamps start out unset.
        this.lastVsyncNanos = Long.MIN_VALUE + 1;
        this.lastDisplayChangeNanos = Long.MIN_VALUE + 1;
    }

    @Override
    public final void onDisplayAdded(int displayId) {}

    @Override
    public final void onDisplayRemoved(int displayId) {}

    public abstract void onFrame();

    public abstract void onUpdate();
}
