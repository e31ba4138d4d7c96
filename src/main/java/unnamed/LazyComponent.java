package unnamed;

/**
 * A component provided lazily to a {@link ComponentHolder}.
 */
public class LazyComponent {
}
