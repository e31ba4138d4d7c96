/** Stand-in: AndroidX/Material internals: marks a read-only collection or map view; PlatformUtils refuses to cast one to a mutable type. */
package unnamed;

/**
 * Marks a read-only collection or map view; PlatformUtils refuses to cast one to a mutable type.
 */
public interface ChannelSource {
}
