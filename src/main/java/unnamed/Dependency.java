package unnamed;

/**
 * A dependency provided to a {@link ComponentHolder}.
 */
public class Dependency {
}
