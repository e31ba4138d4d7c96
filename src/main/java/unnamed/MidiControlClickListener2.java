/*
 * Handles clicks on the MIDI control fragment's buttons, with the action code fixed at
 * construction picking the behavior. Codes 0 to 4 and the default edit the loop selection read
 * from controller.getSynthConfig(): set or clear the start and end markers, add an extra marker,
 * or flip looping, each change going through controller.setSelection with one argument filled in
 * and the rest null. Code 5 flips the auxiliary panel preference, and codes 6 and 7 toggle repeat
 * or shuffle on the player service.
 */
package unnamed;

import android.view.View;

import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackMode;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.view.MidiControlFragment;

import java.util.ArrayList;
import java.util.Collections;

public final class MidiControlClickListener2 implements View.OnClickListener {

      public final MidiControlFragment fragment;
      public final int action;

      public MidiControlClickListener2(MidiControlFragment fragment, int action) {
            this.action = action;
            this.fragment = fragment;
      }

      public void onClick(View view) {
            PatternMatcher config;
            ArrayList markers;
            long start;
            long end;
            MidiPlaybackStatus playbackStatus;
            MidiPlaybackMode mode;
            MidiPlaybackMode newMode;
            MidiPlayerService service;
            MidiControlFragment fragment = this.fragment;
            int action = this.action;
            long current;
            long songLen;
            switch (action) {
                  case 0:
                        current = fragment.controller.getCurrentPosition();
                        songLen = fragment.controller.getPositionMicros();
                        config = fragment.controller.getSynthConfig();
                        // -1 stands for an unset marker, and is also used when there is no config.
                        start = config != null ? ((LoopMarkers) config.program).start : -1L;
                        // With a start already set, the button jumps there instead of moving it.
                        if (start != -1L) {
                              fragment.seekTo(start);
                        } else {
                              end = config != null ? ((LoopMarkers) config.program).end : -1L;
                              // Parsed as (end set and current at or past it) or too close to the
                              // end: with getPositionMicros giving 10,000,000 and current at
                              // 9,950,000, 9,950,000 + 100,000 reaches the length, so the start is
                              // refused.
                              if (end != -1L && current >= end || current + 100000L >= songLen) {
                                    Toaster.show(fragment.requireContext(), R.string.action_invalid_start_marker, null, false);
                              } else {
                                    fragment.controller.setSelection(Long.valueOf(current), null, null, null);
                              }
                        }
                        return;
                  case 1:
                        // Writing -1 clears the start marker.
                        fragment.controller.setSelection(Long.valueOf(-1L), null, null, null);
                        return;
                  case 2:
                        current = fragment.controller.getCurrentPosition();
                        config = fragment.controller.getSynthConfig();
                        end = config != null ? ((LoopMarkers) config.program).end : -1L;
                        if (end != -1L) {
                              fragment.seekTo(end);
                        } else {
                              start = config != null ? ((LoopMarkers) config.program).start : -1L;
                              // Mirror of the start check: an end at or before the start, or
                              // within the first 100000 of the song, is refused; for example
                              // current 80,000 fails even with no start set.
                              if (start != -1L && current <= start || current <= 100000L) {
                                    Toaster.show(fragment.requireContext(), R.string.action_invalid_end_marker, null, false);
                              } else {
                                    fragment.controller.setSelection(null, Long.valueOf(current), null, null);
                              }
                        }
                        return;
                  case 3:
                        fragment.controller.setSelection(null, Long.valueOf(-1L), null, null);
                        return;
                  case 4:
                        config = fragment.controller.getSynthConfig();
                        if (config != null) {
                              start = fragment.controller.getCurrentPosition();
                              // Works on a copy so the config's own list stays untouched until
                              // setSelection receives the new one.
                              markers = new ArrayList(((LoopMarkers) config.program).markers);
                              if (markers.contains(start)) {
                                    Toaster.show(fragment.requireContext(), R.string.action_marker_already_present, null, false);
                              } else if (markers.size() < 8) {
                                    markers.add(start);
                                    Collections.sort(markers);
                                    fragment.controller.setSelection(null, null, markers, null);
                              } else {
                                    Toaster.show(fragment.requireContext(), R.string.action_too_many_markers, null, false);
                              }
                        }
                        return;
                  case 5:
                        PreferenceItem playMarkers = fragment.settingsSource.auxPanelVisible;
                        // Flips the stored Boolean; updateControls then redraws the controls for
                        // the new state.
                        playMarkers.setValue(!(Boolean) playMarkers.value);
                        fragment.updateControls();
                        return;
                  case 6:
                        playbackStatus = fragment.controller.getPlaybackStatus();
                        mode = playbackStatus != null ? playbackStatus.getPlaybackMode() : null;
                        // Any mode other than REPEAT, including a missing status, switches to
                        // REPEAT, and REPEAT goes back to NORMAL; case 7 follows the same pattern
                        // for SHUFFLE.
                        newMode = (mode == MidiPlaybackMode.REPEAT ? MidiPlaybackMode.NORMAL : MidiPlaybackMode.REPEAT);
                        service = fragment.controller.playerEngine;
                        // Without a bound player service the click does nothing.
                        if (service != null) {
                              service.playbackStatus.setPlaybackMode(newMode);
                              service.notifyChanged();
                        }
                        return;
                  case 7:
                        playbackStatus = fragment.controller.getPlaybackStatus();
                        mode = playbackStatus != null ? playbackStatus.getPlaybackMode() : null;
                        newMode = (mode == MidiPlaybackMode.SHUFFLE ? MidiPlaybackMode.NORMAL : MidiPlaybackMode.SHUFFLE);
                        service = fragment.controller.playerEngine;
                        if (service != null) {
                              service.playbackStatus.setPlaybackMode(newMode);
                              service.notifyChanged();
                        }
                        return;
                  default:
                        config = fragment.controller.getSynthConfig();
                        Boolean loop = null;
                        if (config != null) {
                              loop = ((LoopMarkers) config.program).enabled;
                        }
                        // When the loop flag is unknown (no config or a null enabled value) no
                        // call is made; otherwise its negation is sent.
                        if (loop != null)
                              fragment.controller.setSelection(null, null, null, (Boolean) !loop);
            }
      }
}
