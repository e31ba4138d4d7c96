package unnamed;

import com.un4seen.bass.BASS;

/**
 * A sync to set on a channel when its playback starts: the sync type and parameter, the proc
 * that BASS calls, and the user data passed to it.
 */
public final class EventHandler2 {

    /**
     * BASS sync type and flags (BASS_SYNC_*).
     */
    public final int flags;

    /**
     * Sync parameter, its meaning depends on the type.
     */
    public final long param;

    public final BASS.SYNCPROC proc;

    public final Object user;

    public EventHandler2(int flags, long param, BASS.SYNCPROC proc, Object user) {
        this.flags = flags;
        this.param = param;
        this.proc = proc;
        this.user = user;
    }

    @Override
    public String toString() {
        return "EventHandler2{flags=" + flags + ", param=" + param + ", proc=" + proc + "}";
    }
}
