package unnamed;

/**
 * A component provided to a {@link ComponentHolder}.
 */
public class SharedComponent {
}
