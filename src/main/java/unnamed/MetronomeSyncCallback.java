/*
 * Handles a BASS sync for one metronome beat, then schedules the next one. Work runs under the
 * lock on the player's metronomeSyncs set. A callback whose expectedId no longer equals the
 * player's metronomeCounter does nothing, so raising the counter cancels all pending callbacks.
 * Otherwise the callback removes its own handle from the set and sends MIDI events on the
 * metronome channel for this beat's click, if any. It then schedules the following beat at
 * position plus delay.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

public final class MetronomeSyncCallback implements BASS.SYNCPROC {

    public final BassMidiStream player;
    /**
     * Snapshot of the player's metronomeCounter at creation; a mismatch at fire time marks this
     * callback as stale.
     */
    public final int expectedId;
    public final int beat;
    public final int bar;
    public final int position;
    public final int delay;

    public MetronomeSyncCallback(BassMidiStream player, int expectedId, int beat, int bar, int position, int delay) {
        this.player = player;
        this.expectedId = expectedId;
        this.beat = beat;
        this.bar = bar;
        this.position = position;
        this.delay = delay;
    }

    @Override
    public final void SYNCPROC(int handle, int channel, int data, Object user) {
        // Locking the same set used for the handles keeps the counter check, the removal and the
        // rescheduling together against other code that synchronizes on it.
        synchronized (player.metronomeSyncs) {
            // ignore if it's not the expected id (stale sync handle)
            if (expectedId != player.metronomeCounter) {
                return;
            }

            // the sync has fired, forget its handle
            player.metronomeSyncs.remove(Integer.valueOf(handle));

            if (user != null) {
                BassMidi.streamEvent(player.handle, player.metronomeChannel, 18, 0);
            }

            // send metronome for current beat
            MetronomeBeat beatInfo;
            if (player.metronome != null) {
                if (DebugFlags.enabled) {
                    Log.v(player.tag, "Metronome ON mixtime " + beat + "/" + bar + " @" + position + " " + (beat == 1 ? player.metronome.beats[0] : player.metronome.beats[1]));
                }

                // the first beat has its own sound
                beatInfo = beat == 1 ? player.metronome.beats[0] : player.metronome.beats[1];

                // A null beat or a negative note means the beat is silent; no events are sent, but
                // the next beat is still scheduled.
                if (beatInfo != null && (beatInfo.note >= 0)) {
                    BassMidi.streamEvent(player.handle, player.metronomeChannel, 12, 127);
                    BassMidi.streamEvent(player.handle, player.metronomeChannel, 3, 127);

                    // convert the beat volume to a percentage
                    int volume = (int)(100 * AudioVolumeUtils.DEFAULT_CURVE.convert(beatInfo.volume));
                    BassMidi.streamEvent(player.handle, player.metronomeChannel, 68, volume);

                    // play the note with velocity 127
                    BassMidi.streamEvent(player.handle, player.metronomeChannel, 1, beatInfo.note | 0x7f00);
                }
            }

            // Runs whenever the id matches, even with no metronome or a silent beat, so the chain
            // of beat callbacks continues.
            player.scheduleMetronome(position + delay);
        }
    }
}
