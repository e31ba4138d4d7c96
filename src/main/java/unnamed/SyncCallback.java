package unnamed;

import com.un4seen.bass.BASS;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.util.Map;
import java.util.TreeMap;

/**
 * The syncs that SyncScheduler sets on each point of a timeline; user is the SyncPoint. Kind 0
 * (mix time, when the point is rendered) schedules the next point of the timeline; kind 1 (play
 * time, when the point is heard) tells the player's observer the lyrics position reached.
 */
public final class SyncCallback implements BASS.SYNCPROC {

    public final SyncScheduler scheduler;
    public final int kind;

    public SyncCallback(SyncScheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public final void SYNCPROC(int handle, int channel, int data, Object user) {
        SyncPoint point = (SyncPoint) user;
        if (kind == 0) {
            Map.Entry entry = ((TreeMap) scheduler.table.points).higherEntry(Integer.valueOf(point.time));
            if (entry != null)
                scheduler.scheduleSync((SyncPoint) entry.getValue());
            return;
        }
        MidiPlayerService player = scheduler.host.player;
        if (player != null) {
            MidiPlayerController observer = player.observer;
            if (observer != null)
                observer.onPlayerChanged(new LyricsStepEvent(point.time));
        }
    }
}
