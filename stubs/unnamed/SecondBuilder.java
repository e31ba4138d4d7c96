/** Stand-in: Firebase internals: second factory a session component is built from, selected by kind. */
package unnamed;

/**
 * Second factory a session component is built from, selected by kind.
 */
public class SecondBuilder {
    public SecondBuilder(int kind) {
    }
}
