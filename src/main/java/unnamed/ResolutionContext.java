package unnamed;

/**
 * The context a request is resolved in (see {@link BackgroundTask#call()}).
 */
public class ResolutionContext {
}
