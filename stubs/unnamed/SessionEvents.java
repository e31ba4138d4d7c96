/** Stand-in: Firebase internals: encodes session events to text. */
package unnamed;

import com.google.gson.Gson;

/**
 * Encodes session events to text.
 */
public final class SessionEvents {

    /** Writes an event as JSON. */
    public static final Encoder encoder = new Encoder();

    private SessionEvents() {
    }

    public static final class Encoder {
        public String encode(Object event) {
            return new Gson().toJson(event);
        }
    }
}
