package unnamed;

import android.text.format.Formatter;
import android.widget.TextView;

import it.selvitia.midi.midiplayer.impl.AudioFileFormat$Type;
import it.selvitia.util.file.StorageItem;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One class for several small jobs, told apart by kind and by the constructor used.
 * <ul>
 * <li>kind 9 ({@code (byte) 0, 9}): remembers the last values given to {@link #changed} so a
 * block of work runs only when one of them differs from the previous call.</li>
 * <li>kind 5 ({@code (byte) 0, 5}): the shared media file info loader, kept in {@link #instance};
 * {@link #mediaLoader} holds its request queue.</li>
 * <li>built from a timeline: the sync points of the external lyrics, by position, for the
 * position notifier of a playing channel.</li>
 * <li>built with a kind and a target: a callback that forwards to its target (kind 21: the
 * window layout tracker).</li>
 * </ul>
 */
public final class LayoutChangeCallback implements ActionMenuHolder,
        androidx.window.layout.ExtensionInterfaceCompat.ExtensionCallbackInterface {

    /**
     * The shared media file info loader, created on first use by its callers.
     */
    public static LayoutChangeCallback instance;

    public final int kind;
    public final Object target;

    /**
     * Kind 9: the values of the last {@link #changed} call; an empty array makes the next call
     * report a change.
     */
    public Object values;

    /**
     * Kind 5: the request queue of the media file info loader.
     */
    public Object mediaLoader;

    /**
     * Timeline: a TreeMap from position to {@link SyncPoint}.
     */
    public final Object points;

    public LayoutChangeCallback(byte unused, int kind) {
        this.kind = kind;
        this.target = null;
        this.points = null;
        // Kind 5 is the media info loader of the file list.
        if (kind == 5)
            this.mediaLoader = new ResponseBuilder(2, 200);
    }

    public LayoutChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.points = null;
    }

    /**
     * Builds the sync points of a timeline that maps each position to the step reached there.
     */
    public LayoutChangeCallback(TreeMap<Integer, Integer> timeline) {
        this.kind = 0;
        this.target = null;
        TreeMap<Integer, SyncPoint> map = new TreeMap<>();
        for (Map.Entry<Integer, Integer> entry : timeline.entrySet()) {
            map.put(entry.getKey(), new SyncPoint(entry.getKey(), entry.getValue()));
        }
        this.points = map;
    }

    /**
     * True when the given values differ from those of the previous call (or on the first call);
     * the given values are then kept for the next call. Bit sets are kept as copies, so a set
     * changed in place still counts as a change.
     */
    public final boolean changed(Object... current) {
        Object[] last = (Object[]) values;
        if (last != null && Arrays.equals(last, current)) {
            return false;
        }
        Object[] copy = current.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] instanceof BitSet) {
                copy[i] = ((BitSet) copy[i]).clone();
            }
        }
        values = copy;
        return true;
    }

    /**
     * The same check as {@link #changed}: true when a value differs from the previous call.
     */
    public final boolean matches(Object... current) {
        return changed(current);
    }

    /**
     * Shows the info line of a file row: its size, then the duration when the media info is
     * known, else the kind of file when it is given.
     */
    public static void bindMediaInfo(TextView view, StorageItem item, MediaFileInfo info, AudioFileFormat$Type type) {
        StringBuilder text = new StringBuilder();
        Long size = item != null ? item.getSize() : null;
        if (size != null) {
            text.append(Formatter.formatShortFileSize(view.getContext(), size));
        }
        String detail = null;
        if (info != null) {
            long seconds = info.durationMicros / 1000000L;
            detail = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        } else if (type != null) {
            detail = type.name();
        }
        if (detail != null) {
            if (text.length() > 0) {
                text.append(" - ");
            }
            text.append(detail);
        }
        view.setText(text);
    }

    /**
     * Kind 21: a new layout from the window backend goes to every listener entry of the tracker
     * registered for that activity, which keeps it as its last layout.
     */
    @Override
    public void onWindowLayoutChanged(android.app.Activity activity, androidx.window.layout.WindowLayoutInfo newLayout) {
        LayoutInfo info = new LayoutInfo(newLayout.getDisplayFeatures());
        for (Object item : ((WindowLayoutTracker) target).listeners) {
            ListenerEntry entry = (ListenerEntry) item;
            if (ObjectUtils.equal(entry.activity, activity)) {
                entry.info = info;
                entry.consumer.accept(info);
            }
        }
    }
}
