package unnamed;

/**
 * The interface describes a function that takes a long argument and produces a long result.
 *
 */
public interface LongFunction
{
	// applies the function to the given argument
	long apply(long arg);
}
