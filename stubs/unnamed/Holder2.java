/** Stand-in: internals of the merged library code: holds the object that is told when its owner becomes active or inactive. */
package unnamed;

/**
 * Holds the object that is told when its owner becomes active or inactive.
 */
public class Holder2 {
    public ActiveStateListener state;
}
