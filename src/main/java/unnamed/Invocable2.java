package unnamed;

/**
 * Adds a one-argument invoke to Callback3.
 */
public interface Invocable2 extends kotlin.Function {
	public Object invoke(Object argument);
}
