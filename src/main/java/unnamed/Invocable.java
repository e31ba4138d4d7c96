package unnamed;

/**
 * A unit of work run inside the event store's guard; gives back its result (or null).
 */
public interface Invocable {

    Object execute();
}
