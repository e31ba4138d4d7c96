package unnamed;

@SuppressWarnings("WeakerAccess")
public final class TimestampedEntry
{

	/**
	 * The object that is registered
	 */
	public final Listener2 key;

	/**
	 * The first time
	 */
	public final long firstTimeMs;

	/**
	 * The last time
	 */
	public final long lastTimeMs;

	/**
	 * @param key
	 *            The object that is registered
	 * @param pruneTime
	 *            The first time
	 * @param startTime
	 *            The last time
	 */
	public TimestampedEntry(Listener2 key, long pruneTime, long startTime)
	{
		// Store the properties
		this.key = key;
		// pruneTime becomes the first time and startTime the last time, so callers must pass them
		// in that order.
		this.firstTimeMs = pruneTime;
		this.lastTimeMs = startTime;
	}
}
