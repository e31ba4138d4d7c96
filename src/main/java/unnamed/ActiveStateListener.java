/*
 * Callback interface with one method that receives a new active state as a boolean.
 */
package unnamed;

public interface ActiveStateListener {

    void setActive(boolean visible);
}
