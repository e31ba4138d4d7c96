/** Stand-in: merged library code internals: told a status as its code and description. */
package unnamed;

/** Told a status as its code and description. */
public interface StatusCodeListener {
    void onStatus(int code, String description);
}
