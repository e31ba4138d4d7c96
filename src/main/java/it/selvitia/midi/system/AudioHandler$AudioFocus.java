package it.selvitia.midi.system;

/**
 * Stato corrente del focus audio.
 */
public enum AudioHandler$AudioFocus {

	/**
	 * Senza focus audio.
	 */
	AUDIO_NO_FOCUS(false),

	/**
	 * Senza focus audio, perso temporaneamente.
	 */
	AUDIO_NO_FOCUS_TRANSIENT(false),

	/**
	 * Senza focus audio ma può continuare la riproduzione mischiata con altri suoni.
	 */
	AUDIO_NO_FOCUS_DUCKED(false),

	/**
	 * Abbiamo il focus audio
	 */
	AUDIO_FOCUSED(true),

	/**
	 * Abbiamo il focus audio in modalità esclusiva
	 */
	AUDIO_FOCUSED_EXCLUSIVE(true);

	/**
	 * True only for AUDIO_FOCUSED and AUDIO_FOCUSED_EXCLUSIVE. A ducked or transient loss counts
	 * as no focus.
	 */
	public final boolean hasFocus;

	AudioHandler$AudioFocus(boolean hasFocus) {
		this.hasFocus = hasFocus;
	}
}
