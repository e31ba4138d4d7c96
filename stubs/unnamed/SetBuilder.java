/** Stand-in: internals of the merged library code: collects values into a set, in the order first added. */
package unnamed;

/**
 * Collects values into a set, in the order first added.
 */
public class SetBuilder {
}
