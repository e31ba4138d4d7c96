/*
 * Immutable value bundling a request key, a handler reference and a request holder, all fixed at
 * construction.
 */
package unnamed;

public final class StateTriple {

    public final RequestKey request;
    public final HandlerRef handler;
    public final RequestHolder store;

    public StateTriple(RequestKey request, HandlerRef handler, RequestHolder store) {
        this.request = request;
        this.handler = handler;
        this.store = store;
    }
}
