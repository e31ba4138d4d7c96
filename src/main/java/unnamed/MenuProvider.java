package unnamed;

/**
 * Told how the connection to the billing service goes: set up (with its result) or lost.
 */
public interface MenuProvider {

    void onBillingSetupFinished(SetupResult result);

    void onBillingServiceDisconnected();
}
