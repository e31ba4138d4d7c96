package unnamed;

/**
 * One element of a task's context.
 */
public interface Element2 {
}
