package unnamed;

/**
 * The structure of the media a player plays: its windows and periods.
 */
public abstract class Timeline {
}
