/*
 * Callback interface that receives a gesture event as five int arguments and returns a boolean.
 */
package unnamed;

public interface GestureListener {
    boolean onGestureEvent(int i, int i2, int i3, int i4, int i5);
}
