/*
 * Keeps the next sync point of an audio channel armed on its stream. seek removes every sync id
 * held in pendingIds and looks up the first table point at or after the position. It passes that
 * point to scheduleSync, which registers a mixtime and a playtime sync carrying the point and
 * records the ids it gets back. The constructor seeks to the channel's current position unless the
 * channel loops.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

// ── SyncScheduler ─────────────────────────────────────────────────────────────

public final class SyncScheduler {

    // ── Fields ────────────────────────────────────────────────────────────────

    public final AudioChannel host;
    public final LayoutChangeCallback table;
    public final int mode;
    public final LinkedList pendingIds = new LinkedList();
    public final SyncCallback mixTimeCallback = new SyncCallback(this, 0);
    public final SyncCallback playTimeCallback = new SyncCallback(this, 1);

    // ── Constructor ───────────────────────────────────────────────────────────

    public SyncScheduler(AudioChannel host, LayoutChangeCallback table, int mode) {
        this.host = host;
        this.table = table;
        this.mode = mode;
        if (host.looping)
            return;
        seek(host.getPositionMillis());
    }

    // ── Public API ────────────────────────────────────────────────────────────

    public final void seek(int positionMs) {
        SyncPoint next;
        if (table == null)
            return;
        // Locks are taken in host-then-pendingIds order; scheduleSync locks pendingIds again,
        // which Java's reentrant monitors allow.
        synchronized (host) {
            // Drop every scheduled sync, then schedule the first point at or after the position.
            synchronized (pendingIds) {
                final Iterator i = pendingIds.iterator();
                while (i.hasNext()) {
                    host.bassStream.removeSync(host.handle, ((Integer) i.next()).intValue());
                }
                pendingIds.clear();
            }
            // With points at 1000 and 5000, position 1200 selects 5000 and 5000 selects itself.
            // Past the last point the entry is null, and scheduleSync returns at once.
            Map.Entry entry = ((TreeMap) table.points).ceilingEntry(Integer.valueOf(positionMs));
            if (entry == null) {
                next = null;
            } else {
                next = (SyncPoint) entry.getValue();
            }
            scheduleSync(next);
        }
    }

    public final void scheduleSync(SyncPoint point) {
        if (point == null)
            return;
        int syncId;
        synchronized (pendingIds) {
            long posBytes;
            if (mode == 0) {
                // In mode 0 the point time is treated as milliseconds: 2500 becomes 2500000.0,
                // then 2.5 seconds, before conversion to a byte position. Other modes pass the
                // time through unchanged.
                double seconds = ((double) point.time) * 1000.0d;
                posBytes = host.bassStream.secondsToBytes(seconds / 1000000.0d);
            } else {
                posBytes = point.time;
            }
            if (DebugFlags.enabled) {
                final String msg = "Scheduling user sync @ ".concat(String.valueOf(point.time));
                Log.v(host.tag, msg);
            }
            // The two registrations differ only in the flag OR-ed with mode and in the callback. A
            // zero id means failure and is logged, not recorded, so seek never tries to remove it.
            int r0 = host.bassStream.setSync(-1073741824 | mode, posBytes, mixTimeCallback, point);
            if (r0 != 0) {
                pendingIds.add(Integer.valueOf(r0));
            } else {
                Log.w(host.tag, "Unable to schedule mixtime sync");
            }
            syncId = host.bassStream.setSync(mode | -2147483648, posBytes, playTimeCallback, point);
            if (syncId != 0) {
                pendingIds.add(Integer.valueOf(syncId));
            } else {
                Log.w(host.tag, "Unable to schedule playtime sync");
            }
        }
    }
}
