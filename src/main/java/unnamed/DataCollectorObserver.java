package unnamed;

/**
 * Told by a consent collector when it has finished its setup and when its consent status changes.
 */
public interface DataCollectorObserver {

    /**
     * The collector has finished initializing.
     */
    void onInit(BaseGdprDataCollector source);

    /**
     * The collector's consent status is now sourceStatus.
     */
    void onStatusChange(BaseGdprDataCollector source, int sourceStatus);
}
