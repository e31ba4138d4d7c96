package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.util.function.IntConsumer;

/**
 * Sets the song's transpose on the player engine, when one is bound.
 */
public final class ControllerSetter implements IntConsumer {

	public final MidiPlayerController controller;

	public ControllerSetter(MidiPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public final void accept(int transpose) {
		MidiPlayerService engine = controller.playerEngine;
		if (engine != null) {
			engine.setTranspose(transpose);
		}
	}
}
