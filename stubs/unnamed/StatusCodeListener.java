/** Stand-in: internals of the merged library code: told a status as its code and description. */
package unnamed;

/** Told a status as its code and description. */
public interface StatusCodeListener {
    void onStatus(int code, String description);
}
