package unnamed;

import android.view.View;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;

/**
 * Long click listener of the main activity. Kind 0, on the toolbar's playlist button, opens the
 * playlists.
 */
public final class LongClickHandler implements View.OnLongClickListener {

	public final MidiActivityMain activity;
	public final int kind;

	public LongClickHandler(MidiActivityMain activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final boolean onLongClick(View view) {
		activity.handleNavigationItem(R.id.nav_open_playlist);
		return true;
	}
}
