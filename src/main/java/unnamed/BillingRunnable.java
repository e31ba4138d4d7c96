package unnamed;

/**
 * A step of the billing connection run on the connection's queue; kind 12 connects to the store
 * (or connects again after a disconnection); kind 19 runs the next second of a CountdownDialog.
 */
public final class BillingRunnable implements Runnable {

    public final int kind;
    public final BillingConnection connection;

    public BillingRunnable(int kind, BillingConnection connection) {
        this.kind = kind;
        this.connection = connection;
        this.countdown = null;
        this.requestHandler = null;
    }

    /**
     * Kind 19: the next second of a countdown.
     */
    public final it.selvitia.midi.dialog.CountdownDialog countdown;

    public BillingRunnable(int kind, it.selvitia.midi.dialog.CountdownDialog countdown) {
        this.kind = kind;
        this.connection = null;
        this.countdown = countdown;
        this.requestHandler = null;
    }

    /**
     * Kind 27: a change of the signed-in user for the document store client.
     */
    public final RequestHandler requestHandler;

    public BillingRunnable(int kind, RequestHandler requestHandler) {
        this.kind = kind;
        this.connection = null;
        this.countdown = null;
        this.requestHandler = requestHandler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                connection.connect();
                break;
            case 19:
                countdown.tick();
                break;
            case 27:
                requestHandler.handleCredentialChange();
                break;
            default:
                break;
        }
    }
}
