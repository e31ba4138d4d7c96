/** Stand-in: AndroidX/Material internals: a plain action run when its owner asks for it. */
package unnamed;

/**
 * A plain action run when its owner asks for it.
 */
public interface ActionCallback {

    void b();
}
