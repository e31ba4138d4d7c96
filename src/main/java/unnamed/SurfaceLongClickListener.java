package unnamed;

import android.view.View;

/**
 * Long click on the button of a player surface (kind 1): shows the button's context menu.
 */
public final class SurfaceLongClickListener implements View.OnLongClickListener {

	public final MidiSurfaceView view;
	public final int kind;

	public SurfaceLongClickListener(MidiSurfaceView view, int kind) {
		this.view = view;
		this.kind = kind;
	}

	@Override
	public final boolean onLongClick(View v) {
		return v.showContextMenu();
	}
}
