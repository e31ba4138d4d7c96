/*
 * Click handler that seeks the fragment to a track id, or, for any action code other than 0, 1 and
 * 2, removes that id from the current marker list and passes the new list to the controller.
 */
package unnamed;

import android.view.View;

import it.selvitia.midi.view.MidiControlFragment;

import java.util.ArrayList;

/**
 * On click handler connected to a item in the {@link MidiControlFragment}.
 */
public final class MidiControlClickListener implements View.OnClickListener {
    public final int action;
    public final MidiControlFragment fragment;
    public final Long trackId;

    public MidiControlClickListener(MidiControlFragment fragment,
                                    Long trackId, int action) {
        this.action = action;
        this.fragment = fragment;
        this.trackId = trackId;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Codes 1, 2 and 0 all take the same seek path.
            case 1:
                fragment.seekTo(trackId);
                break;

            case 2:
                fragment.seekTo(trackId);
                break;

            case 0:
                fragment.seekTo(trackId);
                break;

            default: {
                // Removes the id from the current control list
                PatternMatcher marker = fragment.controller.getSynthConfig();
                // With no synth config the click does nothing.
                if (marker != null) {

                    LoopMarkers loopMarker = (LoopMarkers) marker.program;
                    // Works on a copy so the config's own list is left unchanged; remove with a
                    // Long drops the first equal id rather than treating it as an index.
                    ArrayList<Long> newMCInstruments = new ArrayList<>(loopMarker.markers);
                    newMCInstruments.remove(trackId);

                    fragment.controller.setSelection(null, null, newMCInstruments, null);
                }
                break;

            }
        }
    }
}
