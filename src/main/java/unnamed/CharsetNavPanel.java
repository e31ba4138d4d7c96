/*
 * Drives a panel whose expandable list groups text encodings under their languages, so the user
 * can pick the lyrics charset and toggle automatic detection. The constructor builds the groups
 * and adapter, wires the click listener and switch, and then calls refreshUi to sync with
 * settings. refreshUi reads settings and the current playback's lyrics to set the switch, the
 * highlighted encoding and the switch label. onChildClick stores the chosen encoding in settings
 * and refreshes the activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.text.TextEncoding;
import it.selvitia.midi.text.TextLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CharsetNavPanel extends ControlsPanel
        implements ExpandableListView.OnChildClickListener {
    public final ExpandableListView charsetList;
    public final CharsetListAdapter charsetAdapter;
    public final ToggleSliderBinding autoDetectSwitch;

    public CharsetNavPanel(MidiActivityMain main, MidiPlayerController controller) {
        super(main, controller, R.id.nav_charset);

        charsetList = main.findViewById(R.id.midi_charset_list);
        charsetList.addHeaderView(LayoutInflater.from(main).inflate(R.layout.nav_right_charset_header, null));

        // populate encodings list by language
        ArrayList<List<TextEncoding>> encodingsByLanguage = new ArrayList<>(TextLanguage.values().length);
        // Makes one list per language, indexed by ordinal, so every language gets a group even
        // when it has no encodings.
        for (int i = 0; i < TextLanguage.values().length; i++)
            encodingsByLanguage.add(new ArrayList<>());
        // Encodings without a charset are left out; the rest keep TextEncoding's declaration order
        // within their group.
        for (TextEncoding e : TextEncoding.values())
            if (e.getCharset() != null)
                encodingsByLanguage.get(e.getLanguage().ordinal()).add(e);

        // create the charset list adapter
        charsetAdapter = new CharsetListAdapter(main,
                Arrays.asList(TextLanguage.values()),
                encodingsByLanguage);

        charsetList.setAdapter(charsetAdapter);
        charsetList.setOnChildClickListener(this);

        // sets toggle switch action
        autoDetectSwitch = new ToggleSliderBinding((CompoundButton) main.findViewById(R.id.charset_set_automatic), true,
                new IndexedAction(28, this));

        // sets up UI refreshable elements
        refreshUi();
    }

    @Override
    public final void refreshUi() {
        autoDetectSwitch.setChecked((Boolean) settings.lyricsCharsetAuto.value);
        charsetAdapter.setSelectedEncoding(settings.lyricsCharset.value);

        // refresh MIDI information if available
        MidiPlaybackStatus midiStatus = controller.getPlaybackStatus();
        // Without playback status there are no lyrics, and the plain automatic label is shown.
        Lyrics lyrics = midiStatus != null ? midiStatus.getLyrics() : null;

        if (lyrics == null)
            autoDetectSwitch.button.setText(R.string.charset_text_automatic);
        else {
            String charset = lyrics.getCharsetName();

            // A detected charset name is formatted into the label; otherwise the unknown label is
            // used.
            if (charset != null)
                autoDetectSwitch.button.setText(
                        String.format(autoDetectSwitch.button.getContext().getString(R.string.charset_text_automatic_name), charset));

            else
                autoDetectSwitch.button.setText(
                        R.string.charset_text_automatic_unknown);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The adapter's positions must be set before getSelectedEncoding reads them.
        charsetAdapter.groupPosition = groupPosition;
        charsetAdapter.childPosition = childPosition;
        charsetAdapter.notifyDataSetChanged();

        TextEncoding e = (TextEncoding) charsetAdapter.getSelectedEncoding();
        // A null selection leaves the saved charset unchanged, but the activity is still
        // refreshed.
        if (e != null)
            settings.lyricsCharset.setValue(e);

        activity.refresh();

        // Returning true marks the click as handled.
        return true;
    }
}
