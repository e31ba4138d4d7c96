/** Stand-in: gRPC/OkHttp internals: marks an object that hands out shared resources; it declares no members of its own. */
package unnamed;

/**
 * Marks an object that hands out shared resources; it declares no members of its own.
 */
public interface ResourceSource {
}
