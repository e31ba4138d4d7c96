/*
 * BASS sync callback for an AudioChannel, with two modes set at construction: mode 0 handles the
 * end of playback, and any other mode handles a jump to a position passed as the user object. Each
 * path either seeks and calls the service's onSyncEvent directly, or posts a PlayerStatusRunnable
 * (stopping first in jump mode). Both bump the service's pendingState, and a null service skips
 * only the notification.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

public final class PlaybackSyncProc implements BASS.SYNCPROC {
    public final int type;
    public final AudioChannel audioChannel;

    public PlaybackSyncProc(AudioChannel audioChannel, int i) {
        this.type = i;
        this.audioChannel = audioChannel;
    }

    @Override
    public final void SYNCPROC(final int handle, int channel, int data, Object user) {
        switch (this.type) {
            case 0:
                {
                    AudioChannel audioChannel = this.audioChannel;
                    MidiPlayerService service = audioChannel.player;
                    long j = audioChannel.jumpEnd;
                    // Only a set jumpEnd with no jumpStart redirects playback. For example,
                    // jumpStart -1 with jumpEnd 5000 seeks to 5000, while jumpStart 1000 with the
                    // same jumpEnd reports the end.
                    if (audioChannel.jumpStart != -1L || j == -1L) {
                        if (DebugFlags.enabled) {
                            Log.d(audioChannel.tag, "End");
                        }
                        if (service != null) {
                            service.pendingState++;
                            DebugFlags.post(new PlayerStatusRunnable(service, 1));
                        }
                    } else {
                        if (DebugFlags.enabled) {
                            Log.d(audioChannel.tag, "End Jump -> " + j);
                        }
                        audioChannel.seekTo(j);
                        if (service != null) {
                            service.pendingState++;
                            service.onSyncEvent();
                        }
                    }
                    return;
                }
            default:
                AudioChannel audioChannel2 = this.audioChannel;
                if (DebugFlags.enabled) {
                    Log.d(audioChannel2.tag, "Jump -> " + user);
                }
                // The atSyncPoint flag swallows exactly one jump callback and is cleared, so the
                // next one is handled.
                if (audioChannel2.atSyncPoint) {
                    audioChannel2.atSyncPoint = false;
                } else {
                    MidiPlayerService midiPlayerService = audioChannel2.player;
                    // The user object must be a Long, and -1 means stop instead of seeking.
                    long longValue = ((Long) user).longValue();
                    if (longValue != -1L) {
                        audioChannel2.seekTo(longValue);
                        if (midiPlayerService != null) {
                            midiPlayerService.pendingState++;
                            midiPlayerService.onSyncEvent();
                        }
                    } else {
                        audioChannel2.stop();
                        if (midiPlayerService != null) {
                            midiPlayerService.pendingState++;
                            DebugFlags.post(new PlayerStatusRunnable(midiPlayerService, 1));
                        }
                    }
                }
                return;
        }
    }
}
