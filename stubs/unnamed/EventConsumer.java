/** Stand-in: merged library code internals: receives one event. */
package unnamed;

/**
 * Receives one event.
 */
public interface EventConsumer {
    void accept(Object event);
}
