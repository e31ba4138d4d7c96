/** Stand-in: internals of the merged library code: receives one event. */
package unnamed;

/**
 * Receives one event.
 */
public interface EventConsumer {
    void accept(Object event);
}
