package unnamed;

/**
 * Result of setting up the billing connection: the response code (0 = OK) and a message.
 */
public class SetupResult {
    public final int responseCode;
    public final String debugMessage;

    public SetupResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
