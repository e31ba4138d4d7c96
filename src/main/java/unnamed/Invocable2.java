/*
 * Restates Function1's one-argument invoke, taking and returning plain Object.
 */
package unnamed;

public interface Invocable2 extends kotlin.jvm.functions.Function1 {
	public Object invoke(Object argument);
}
