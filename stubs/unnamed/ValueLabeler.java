/** Stand-in: AndroidX/Material internals: gives the text shown for a slider value. */
package unnamed;

/** Gives the text shown for a slider value. */
public interface ValueLabeler {

    String label(float value);
}
