package unnamed;

/**
 * Refreshes the channel panel after its transpose changed (kind 27).
 */
public final class TransposeCallback implements Runnable {

	public final int kind;
	public final RightNavigationChannel panel;

	public TransposeCallback(int kind, RightNavigationChannel panel) {
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void run() {
		panel.updateView();
	}
}
