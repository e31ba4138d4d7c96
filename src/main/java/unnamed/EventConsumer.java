package unnamed;

/**
 * Receives one event.
 */
public interface EventConsumer {
    void accept(Object event);
}
