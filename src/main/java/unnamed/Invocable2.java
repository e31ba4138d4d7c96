package unnamed;

/**
 * Adds a one-argument invoke to Callback3.
 */
public interface Invocable2 extends Callback3 {
	public Object invoke(Object argument);
}
