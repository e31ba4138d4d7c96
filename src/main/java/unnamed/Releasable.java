/*
 * Contract for objects that can be reset and released, all sharing one DEFAULT Builder2 instance.
 */
package unnamed;

public interface Releasable {
    Builder2 DEFAULT = new Builder2(13);

    void reset2();

    void release();
}
