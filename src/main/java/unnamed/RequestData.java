package unnamed;

/**
 * A request that a {@link BackgroundTask} job resolves (see {@link BackgroundTask#call()}).
 */
public class RequestData {
}
