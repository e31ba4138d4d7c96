/** Stand-in: Firestore internals: the context a request is resolved in (see BackgroundTask#call()). */
package unnamed;

/**
 * The context a request is resolved in (see {@link BackgroundTask#call()}).
 */
public class ResolutionContext {
}
