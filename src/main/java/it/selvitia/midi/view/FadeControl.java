package it.selvitia.midi.view;

/**
 * Fading of a view in or out.
 */
public final class FadeControl {

	private FadeControl() {
	}

	/**
	 * Where a fade stands.
	 */
	public enum Status {
		IDLE,
		FADING_IN,
		FADING_OUT
	}
}
