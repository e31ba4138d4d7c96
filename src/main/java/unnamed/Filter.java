package unnamed;

/**
 * The audio device output is routed to, if known.
 */
public interface Filter {
}
