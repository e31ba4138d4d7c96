package it.selvitia.midi.view;

/**
 * Fading state.
 */
public final class FadeState {
	/**
	 * The fade level.
	 */
	public float level;
	/**
	 * Fade status.
	 */
	public FadeControl.Status status;
	/**
	 * The fade duration.
	 */
	public long duration;
	/**
	 * The fade start time.
	 */
	public long startTime;
}
