/** Stand-in: gRPC/OkHttp internals: sends its current state to whoever listens. */
package unnamed;

/** Sends its current state to whoever listens. */
public interface UpdateController {
    void dispatchUpdate();
}
