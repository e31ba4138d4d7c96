/*
 * Contract that accepts a value and fetches one through a Continuation2 frame.
 */
package unnamed;

public interface ValueSource {
	public abstract void accept(final Object data);

	public abstract Object fetch(final Continuation2 frame);

}
