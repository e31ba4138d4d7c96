/*
 * Exposes boolean modifier flags describing a Kotlin function declaration.
 */
package unnamed;

public interface FunctionAttributes extends FunctionBase, kotlin.Function {
	boolean isExternal();

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isSuspend();
}
