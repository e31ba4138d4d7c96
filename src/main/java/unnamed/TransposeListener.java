/*
 * Supplies an int that is read again on each call, so it follows the controller's current
 * configuration and the panel's current selection.
 */
package unnamed;

import java.util.function.IntSupplier;

/**
 * Reads the transpose of the channel panel's channel; 0 without a configuration.
 */
public final class TransposeListener implements IntSupplier {

	public final RightNavigationChannel panel;
	public final MidiPlayerController controller;

	public TransposeListener(RightNavigationChannel panel, MidiPlayerController controller) {
		this.panel = panel;
		this.controller = controller;
	}

	@Override
	public final int getAsInt() {
		SoundFontConfig config = controller.getSoundFontConfig();
		// selectedProgram is used directly as the array index, so it must lie within the bounds of
		// transposes.
		return config != null ? config.transposes[panel.selectedProgram] : 0;
	}
}
