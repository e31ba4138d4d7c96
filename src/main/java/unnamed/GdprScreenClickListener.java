package unnamed;

import android.view.View;

import it.selvitia.cmp.CmpGdprScreen;

/**
 * Action 0 hides the details and refreshes the screen; any other value calls finish() on the
 * result of requireActivity().
 */
public final class GdprScreenClickListener implements View.OnClickListener {

	public final CmpGdprScreen screen;
	public final int action;

	public GdprScreenClickListener(CmpGdprScreen screen, int action) {
		super();
		this.action = action;
		this.screen = screen;
	}
	@Override
	public void onClick(View view) {
		CmpGdprScreen screen = this.screen;
		switch (action) {
			case 0:
				screen.showDetails = false;
				screen.updateScreen();
				break;
			default:
				screen.requireActivity().finish();
				break;
		}
	}
}
