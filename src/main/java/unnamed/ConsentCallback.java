package unnamed;

/**
 * Told when the ads consent form has been closed.
 */
public interface ConsentCallback {

    /**
     * @param success true when the form was shown and answered, false on an error
     */
    void onConsentResult(boolean success);
}
