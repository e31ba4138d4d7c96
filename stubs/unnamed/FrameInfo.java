/** Stand-in: Firebase internals: one thread of a stored crash report: its name, its importance and its stack frames, in order. */
package unnamed;

import java.util.List;

/** One thread of a stored crash report: its name, its importance and its stack frames, in order. */
public final class FrameInfo {
    public final int importance;
    public final List frames;

    public FrameInfo(int importance, String threadName, List frames) {
        this.importance = importance;
        this.frames = frames;
    }
}
