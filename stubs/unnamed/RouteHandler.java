/** Stand-in: internals of the merged library code: carries the future that a callable's result completes (see DispatchTask type 23). */
package unnamed;

/**
 * Carries the future that a callable's result completes (see DispatchTask type 23).
 */
public final class RouteHandler {
    public final Object future;

    public RouteHandler(Object future) {
        this.future = future;
    }
}
