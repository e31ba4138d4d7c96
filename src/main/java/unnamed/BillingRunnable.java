package unnamed;

/**
 * A step of the billing connection run on the connection's queue; kind 12 connects to the store
 * (or connects again after a disconnection).
 */
public final class BillingRunnable implements Runnable {

    public final int kind;
    public final BillingConnection connection;

    public BillingRunnable(int kind, BillingConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                connection.connect();
                break;
            default:
                break;
        }
    }
}
