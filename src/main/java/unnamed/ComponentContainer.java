package unnamed;

import android.view.View;
import android.widget.TextView;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;

/**
 * The views of the main screen's toolbar: the song title and subtitle, the playlist position and
 * the playlist button.
 */
public final class ComponentContainer {

	public final View titleView;
	public final View subtitleView;
	public final View queueView;
	public final View playlistButton;

	/** A container made for a component role of the merged SDK code (kind given); it has no views. */
	public ComponentContainer(int kind) {
		titleView = null;
		subtitleView = null;
		queueView = null;
		playlistButton = null;
	}

	public ComponentContainer(MidiActivityMain activity) {
		titleView = activity.findViewById(R.id.toolbar_title);
		subtitleView = activity.findViewById(R.id.toolbar_subtitle);
		queueView = activity.findViewById(R.id.toolbar_queue);
		playlistButton = activity.findViewById(R.id.toolbar_playlist_button);
	}

	/**
	 * Shows or hides the playlist position.
	 */
	public final void showQueue(boolean visible) {
		queueView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows a subtitle under the title; null hides it.
	 */
	public final void setSubtitle(CharSequence subtitle) {
		((TextView) subtitleView).setText(subtitle);
		subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
	}
}
