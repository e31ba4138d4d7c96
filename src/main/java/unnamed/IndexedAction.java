package unnamed;

/**
 * The automatic charset switch of the charset panel (kind 28): the choice is saved and the screen
 * refreshed.
 */
public final class IndexedAction implements ActiveStateListener {

	public final int kind;
	public final CharsetNavPanel panel;

	public IndexedAction(int kind, CharsetNavPanel panel) {
		this.kind = kind;
		this.panel = panel;
	}

	@Override
	public final void setActive(boolean active) {
		panel.settings.lyricsCharsetAuto.setValue(active);
		panel.activity.refresh();
	}
}
