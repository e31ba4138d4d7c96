package unnamed;

/**
 * Run once the ads SDK has finished its initialization.
 */
public interface InitCallback {
    void onInitialized();
}
