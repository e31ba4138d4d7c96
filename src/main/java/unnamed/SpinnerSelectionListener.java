/*
 * Reacts to spinner selections in one of two modes chosen by kind: kind 0 applies a lyrics text
 * face, and any other kind changes the synth lead voice channel. The owner and host are cast per
 * mode, so they must be the matching panel and activity or controller types.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.text.TextFace;

/**
 * Listener for the lyrics text face selection and for the synth selection
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final ControlsPanel owner;
    public final Refreshable host;
    public final int kind;
    public SpinnerSelectionListener(ControlsPanel cp, Refreshable p, int i) {
        kind = i;
        owner = cp;
        host = p;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View selectedItemView, int position, long id) {
        switch(kind) {
            case 0:
                // Null items fall back to DEFAULT below; refresh() runs only after the setting has
                // been stored.
                final TextFace textFace = (TextFace) ((LyricsMenuFragment)owner).textFaceSpinner.getItemAtPosition(position);

                // If we selected the custom typeface and a custom path is not selected, then
                // let's ask it to the user
                if (textFace == TextFace.CUSTOM && ((LyricsMenuFragment)owner).settings.lyricsTtfStorageItem.value == null) {
                    ((MidiActivityMain)host).storageFileRequester.request();
                } else {
                    // Set the text face and refresh
                    ((LyricsMenuFragment)owner).settings.lyricsTextFace.setValue(textFace == null ? TextFace.DEFAULT : textFace);
                    ((MidiActivityMain)host).refresh();
                }
                return;
            default:
                PatternMatcher synth = ((MidiPlayerController)host).getSynthConfig();
                // Nothing changes without a synth config or when position equals its minLength
                // field; otherwise the channel is stored and, if an engine exists, applied with
                // the stored lead voice volume.
                if (synth != null && synth.minLength != position) {
                    ((MidiControlsPanel)owner).settings.midiLeadVoiceChannel.setValue(position);

                    int vuMeters = (Integer) ((MidiControlsPanel)owner).settings.midiLeadVoiceVolume.value;
                    MidiPlayerService playerEngine = ((MidiPlayerController)host).playerEngine;
                    if (playerEngine != null) {
                        playerEngine.setLeadVoice(position, vuMeters);
                    }
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // No action on an empty selection; the previous setting stays.
        int kind = this.kind;
    }

    private void onSelectionCleared(AdapterView adapterView) {}

    private void onSelectionIgnored(AdapterView adapterView) {}
}
