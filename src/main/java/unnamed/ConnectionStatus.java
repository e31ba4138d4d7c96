package unnamed;

/** Status of a call or connection: a code, with an optional description. */
public final class ConnectionStatus {
    public static final ConnectionStatus OK = new ConnectionStatus(0, null);
    public static final ConnectionStatus UNAVAILABLE = new ConnectionStatus(14, null);
    /** A transport closed on purpose; same code as UNAVAILABLE. */
    public static final ConnectionStatus CLOSED = new ConnectionStatus(14, null);

    public final int code;
    public final String description;

    public ConnectionStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** Whether the code is 0 (OK). */
    public boolean isOk() {
        return code == 0;
    }

    /** The same code with the given description. */
    public ConnectionStatus withDescription(String description) {
        return new ConnectionStatus(code, description);
    }
}
