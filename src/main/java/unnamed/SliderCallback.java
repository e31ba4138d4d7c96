package unnamed;

/**
 * Refreshes the channel panel after one of its sliders changed (kind 27).
 */
public final class SliderCallback implements Runnable {

	public final int kind;
	public final RightNavigationChannel panel;

	public SliderCallback(int kind, RightNavigationChannel panel) {
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void run() {
		panel.updateView();
	}
}
