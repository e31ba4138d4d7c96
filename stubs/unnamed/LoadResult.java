/** Stand-in: internals of the merged library code: the result of a finished load, handed to ResultCallback.onResult. */
package unnamed;

/**
 * The result of a finished load, handed to ResultCallback.onResult.
 */
public class LoadResult {
}
