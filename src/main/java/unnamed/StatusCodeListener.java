package unnamed;

/** Told a status as its code and description. */
public interface StatusCodeListener {
    void onStatus(int code, String description);
}
