package unnamed;

/** A change of the connection state. */
public class StateEvent {
}
