/** Stand-in: AndroidX/Material internals: tells whether its owner is active. */
package unnamed;

/** Tells whether its owner is active. */
public interface ActiveSource {
    boolean isActive();
}
