/*
 * Receives BASS sync callbacks for a BassMidiStream, with the action fixed at construction picking
 * how each callback is handled. Actions 0 and 1 reload the tempo from the stream, 2 and 3 log an
 * event or a mark and ask the player service to refresh, and 4, 5 and the default translate the
 * callback's data index through one of the stream's position tables into a lyrics step for the
 * service. Logging happens only when DebugFlags.enabled is set.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

public final class MidiSyncListener implements BASS.SYNCPROC {

      public final BassMidiStream player;
      public final int action;

      public MidiSyncListener(BassMidiStream player, int action) {
            this.action = action;
            this.player = player;
      }

      public void SYNCPROC(int result, int type, int data, Object pos) {
            int action = this.action;
            BassMidiStream player = this.player;
            int i = 0;
            String tag;
            int v;
            MidiPlayerService service;
            switch (action) {
                  case 0:
                        // Action 0 does what action 1 does, but first logs the callback's data
                        // value as a system override.
                        tag = player.tag;
                        if (DebugFlags.enabled) {
                              TextHelper.logDebugWithInt("System override: ", data, tag);
                        }

                        // The tempo is read using the second callback argument; -1 means no value.
                        v = BassMidi.streamGetEvent(type);
                        if (DebugFlags.enabled) {
                              TextHelper.logDebugWithInt("MIDI Tempo:", v, tag);
                        }

                        // A missing tempo falls back to 500000, MIDI's default of 120 beats per
                        // minute when read as microseconds per quarter note.
                        player.tempoMicros = v != -1 ? v : 500000;
                        // Only when a scale other than 1.0 is set is updateTempo called again for
                        // the new value.
                        if (player.tempoScale != 1.0F) {
                              player.updateTempo();
                        }
                        break;
                  case 1:
                        v = BassMidi.streamGetEvent(type);
                        if (DebugFlags.enabled) {
                              TextHelper.logDebugWithInt("MIDI Tempo:", v, player.tag);
                        }

                        player.tempoMicros = v != -1 ? v : 500000;
                        if (player.tempoScale != 1.0F) {
                              player.updateTempo();
                        }
                        break;
                  case 2:
                        tag = player.tag;
                        if (DebugFlags.enabled) {
                              Log.d(tag, "MIDI Event:" + pos + "," + data);
                        }

                        // The player service can be absent, in which case the event is only
                        // logged.
                        service = player.player3;
                        if (service != null) {
                              service.notifyChanged();
                        }
                        break;
                  case 3:
                        tag = player.tag;
                        if (DebugFlags.enabled) {
                              Log.d(tag, "MIDI Mark:" + pos + "," + data);
                        }

                        service = player.player3;
                        if (service != null) {
                              service.notifyChanged();
                        }
                        break;
                  case 4:
                        // data indexes the table; a negative or too large index leaves the step at
                        // 0, so data 5 with a 3-entry table reports step 0.
                        if (data >= 0) {
                              int[] positions = player.markerPositions;
                              if (data < positions.length) {
                                    i = positions[data];
                              }
                        }

                        if (DebugFlags.enabled) {
                              Log.v(player.tag, "Lyrics:" + data + ", Pos:" + i);
                        }

                        service = player.player3;
                        if (service != null) {
                              service.notifyLyricsStep(i);
                        }
                        break;
                  case 5:
                        if (data >= 0) {
                              // Action 5 reads loopMarkerPositions in place of markerPositions and
                              // otherwise matches action 4.
                              int[] positions = player.loopMarkerPositions;
                              if (data < positions.length) {
                                    i = positions[data];
                              }
                        }

                        tag = player.tag;
                        if (DebugFlags.enabled) {
                              Log.v(tag, "Text:" + data + ", Pos:" + i);
                        }

                        service = player.player3;
                        if (service != null) {
                              service.notifyLyricsStep(i);
                        }
                        break;
                  default:
                        if (data >= 0) {
                              // Same bounds-checked lookup as above, but against markerTypes.
                              int[] positions = player.markerTypes;
                              if (data < positions.length) {
                                    i = positions[data];
                              }
                        }

                        // Here a table entry of -1 suppresses the notification, while an
                        // out-of-range index still reports step 0.
                        if (i != -1) {
                              if (DebugFlags.enabled) {
                                    Log.v(player.tag, "SeqSpec:" + data + ", Pos:" + i);
                              }

                              service = player.player3;
                              if (service != null) {
                                    service.notifyLyricsStep(i);
                              }
                        }
            }
      }
}
