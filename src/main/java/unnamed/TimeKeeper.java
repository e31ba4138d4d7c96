package unnamed;

/**
 * Marks a clock of the merged transport code; it declares no members of its own.
 */
public interface TimeKeeper {
}
