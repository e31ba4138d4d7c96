package unnamed;

/**
 * The result of a finished load, handed to ResultCallback.onResult.
 */
public class LoadResult {
}
