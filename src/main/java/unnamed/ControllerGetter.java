package unnamed;

import java.util.function.IntSupplier;

/**
 * Reads a value of the player. Kind 1 is the song's transpose, 0 without a configuration.
 */
public final class ControllerGetter implements IntSupplier {

	public final int kind;
	public final MidiPlayerController controller;

	public ControllerGetter(int kind, MidiPlayerController controller) {
		this.kind = kind;
		this.controller = controller;
	}

	@Override
	public final int getAsInt() {
		SoundFontConfig config = controller.getSoundFontConfig();
		return config != null ? config.transpose : 0;
	}
}
