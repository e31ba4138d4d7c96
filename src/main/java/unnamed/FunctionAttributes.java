package unnamed;

/**
 * Boolean modifier flags of a function declaration.
 */
public interface FunctionAttributes extends FunctionBase, Callback3 {
	boolean isExternal();

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isSuspend();
}
