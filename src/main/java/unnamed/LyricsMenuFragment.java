/*
 * Builds the lyrics settings panel: it finds each control in the activity, attaches listeners that
 * carry a small index saying which setting they serve, and then fills every control from the
 * current settings. updateView reads the inherited settings object, and enables most controls only
 * when current playback has non-empty lyrics. The two colour buttons are always enabled, and the
 * white-text toggle's enabled state is left untouched. For a custom TTF font, a cached URI and
 * storage item mean the font's file name is looked up again only when the URI setting changes.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.text.TextFace;
import it.selvitia.util.file.StorageItem;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

public final class LyricsMenuFragment extends ControlsPanel {
	/**
	 * This list is handed to the adapter, and its order gives the spinner position of each face.
	 */
	public static final List<TextFace> textFaces = Arrays.asList(TextFace.CUSTOM, TextFace.SERIF, TextFace.SANS_SERIF, TextFace.SANS_SERIF_CONDENSED, TextFace.BOOGALOO, TextFace.CHICLE, TextFace.KAVOON, TextFace.LOBSTER_TWO, TextFace.PATUA_ONE, TextFace.SALSA, TextFace.SHARE, TextFace.YANONE_KAFFEESATZ);

	public final NumberInputPresenter textSizeSlider;
	public final ToggleSliderBinding showChordsToggle;
	public final Spinner textFaceSpinner;
	public final TextFaceAdapter textFaceAdapter;
	public final ToggleImageButton textFaceTtfButton;
	public final ToggleSliderBinding boldToggle;
	public final ToggleSliderBinding italicToggle;
	public final ToggleSliderBinding whiteColorToggle;
	public final ToggleImageButton selectImageButton;
	public final ToggleSliderBinding useBackgroundImageToggle;
	public final ColorPickerButton highlightColorButton;
	public final ColorPickerButton backgroundColorButton;

	/**
	 * Resolved once here and passed to both colour buttons on every update.
	 */
	public final int iconColor;
	/**
	 * Filled together with fontUri in updateView. It stays null when resolving that URI threw an
	 * exception.
	 */
	public StorageItem fontItem;
	public Uri fontUri;

	public LyricsMenuFragment(final MidiActivityMain activity, final MidiPlayerController controller) {
		super(activity, controller, R.id.nav_lyrics);

		iconColor = DebugFlags.resolveColor(R.color.navigation_icon_enabled, activity);

		// One ToggleChangeListener class serves all five toggles, and the final argument from 0 to
		// 4 tells them apart.
		showChordsToggle = new ToggleSliderBinding((CompoundButton) activity.findViewById(R.id.lyrics_show_chords), true, new ToggleChangeListener(this, activity, 0));

		boldToggle = new ToggleSliderBinding((CompoundButton) activity.findViewById(R.id.lyrics_text_bold), true, new ToggleChangeListener(this, activity, 1));

		italicToggle = new ToggleSliderBinding((CompoundButton) activity.findViewById(R.id.lyrics_text_italic), true, new ToggleChangeListener(this, activity, 2));

		whiteColorToggle = new ToggleSliderBinding((CompoundButton) activity.findViewById(R.id.lyrics_text_white), true, new ToggleChangeListener(this, activity, 3));

		useBackgroundImageToggle = new ToggleSliderBinding((CompoundButton) activity.findViewById(R.id.lyrics_use_background_image), true, new ToggleChangeListener(this, activity, 4));

		// The constants 1, 20 and 1, the setting's default value and the "000" and "%d" patterns
		// configure the text size control. Changes are routed through the KindedHolder with kind
		// 14.
		textSizeSlider = new NumberInputPresenter(activity, (ImageView) activity.findViewById(R.id.lyrics_text_size), (Slider) activity.findViewById(R.id.lyrics_text_size_seek_bar), (TextView) activity.findViewById(R.id.lyrics_text_size_text), R.drawable.baseline_format_size_30, R.string.lyrics_text_size, 1, 20, 1, (Integer) settings.lyricsTextSize.defaultValue, "000", "%d", activity.getString(R.string.lyrics_adjustments), null, new KindedHolder(14, this));

		textFaceSpinner = (Spinner) activity.findViewById(R.id.lyrics_text_face_spinner);
		textFaceAdapter = new TextFaceAdapter(activity, textFaces);
		textFaceSpinner.setAdapter(textFaceAdapter);
		textFaceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, activity, 0));

		textFaceTtfButton = new ToggleImageButton((ImageView) activity.findViewById(R.id.lyrics_text_face_ttf_select), R.drawable.baseline_font_download_24, 0, R.string.lyrics_text_face_ttf_select);
		// The two select buttons share ActionClickListener on the activity, told apart by the
		// codes 6 and 7.
		textFaceTtfButton.listener = new ActionClickListener(activity, 6);

		selectImageButton = new ToggleImageButton((ImageView) activity.findViewById(R.id.lyrics_text_background_image_select), R.drawable.baseline_image_24, 0, R.string.lyrics_image_select);
		selectImageButton.listener = new ActionClickListener(activity, 7);

		Resources resources = activity.getResources();

		// getDimension returns pixels as a float, and the cast truncates them. Both colour buttons
		// share these sizes.
		int buttonSize = (int) resources.getDimension(R.dimen.control_bar_color_button_size);
		int buttonStroke = (int) resources.getDimension(R.dimen.control_bar_color_button_border);

		// Index 0 marks the highlight colour and index 1 the background colour for the shared
		// click listener class.
		highlightColorButton = new ColorPickerButton((ImageView) activity.findViewById(R.id.lyrics_text_highlight_button), buttonSize, buttonStroke, new ColorPickerClickListener(this, resources, activity, 0));

		backgroundColorButton = new ColorPickerButton((ImageView) activity.findViewById(R.id.lyrics_text_background_button), buttonSize, buttonStroke, new ColorPickerClickListener(this, resources, activity, 1));

		// Called last, because updateView uses every control assigned above.
		updateView();
	}

	@Override
	public final void updateView() {
		MidiPlaybackStatus playbackStatus = controller.getPlaybackStatus();
		Lyrics lyrics = playbackStatus != null ? playbackStatus.getLyrics() : null;
		// With no playback status or no lyrics, this is false and the lyric-dependent controls are
		// disabled.
		boolean enabled = lyrics != null && !lyrics.isEmpty();

		textSizeSlider.setValue((Integer) settings.lyricsTextSize.value, null);
		textSizeSlider.setEnabled(enabled);

		showChordsToggle.setChecked((Boolean) settings.lyricsShowChords.value);
		showChordsToggle.setEnabled(enabled);
		TextFace textFace = (TextFace) settings.lyricsTextFace.value;
		// The face is selected by its position in the adapter's list, so that list must contain
		// each face the setting can hold.
		textFaceSpinner.setSelection(textFaceAdapter.faces.indexOf(textFace));
		textFaceSpinner.setEnabled(enabled);
		textFaceTtfButton.setEnabled(enabled);

		// The cached fontUri and fontItem track settings.lyricsTtfUri.
		Uri fontUri = (Uri) settings.lyricsTtfUri.value;
		// This stays null when no font URI is set, which clears the custom name below.
		String fontName = null;

		if(fontUri != null) {
			// A new URI is resolved only once. If resolving throws, the URI is still cached and
			// fontItem stays null, so it is not retried until the setting changes.
			if(!fontUri.equals(this.fontUri)) {
				this.fontUri = fontUri;
				this.fontItem = null;
				try {
					this.fontItem = StorageItem.fromUri(fontUri);
				} catch(Exception ignored) {
				}
			}

			if(fontItem != null) {
				fontName = fontItem.getName();
			}
		}
		String customTypeName = fontName != null ? activity.getResources().getString(R.string.lyrics_text_face_custom_name, FileNameUtils.getBaseName(fontName)) : null;
		// Objects.equals handles null on either side, and the adapter redraws only when the
		// displayed name actually changes.
		if(!Objects.equals(customTypeName, textFaceAdapter.customName)) {
			textFaceAdapter.customName = customTypeName;
			textFaceAdapter.notifyDataSetChanged();
		}

		boldToggle.setChecked((Boolean) settings.lyricsBold.value);
		boldToggle.setEnabled(enabled);

		italicToggle.setChecked((Boolean) settings.lyricsItalic.value);
		italicToggle.setEnabled(enabled);

		// This toggle's enabled state is never changed here, unlike the other lyric toggles.
		whiteColorToggle.setChecked((Boolean) settings.lyricsTextUseWhiteColor.value);

		highlightColorButton.setColor((Integer) settings.lyricsTextHighlightColor.value, iconColor);
		// The colour buttons are enabled whether or not lyrics are present.
		highlightColorButton.view.setEnabled(true);

		backgroundColorButton.setColor((Integer) settings.lyricsTextBackgroundColor.value, iconColor);
		backgroundColorButton.view.setEnabled(true);

		useBackgroundImageToggle.setChecked((Boolean) settings.lyricsUseBackgroundImage.value);
		useBackgroundImageToggle.setEnabled(enabled);

		selectImageButton.setEnabled(enabled);
	}
}
