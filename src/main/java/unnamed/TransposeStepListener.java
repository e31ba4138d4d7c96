package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.util.function.IntConsumer;

/**
 * Sets the transpose of the channel panel's channel on the engine, when one is bound.
 */
public final class TransposeStepListener implements IntConsumer {

	public final RightNavigationChannel panel;
	public final MidiPlayerController controller;

	public TransposeStepListener(RightNavigationChannel panel, MidiPlayerController controller) {
		this.panel = panel;
		this.controller = controller;
	}

	@Override
	public final void accept(int transpose) {
		MidiPlayerService engine = controller.playerEngine;
		if (engine != null) {
			engine.setChannelTranspose(panel.selectedProgram, transpose);
		}
	}
}
