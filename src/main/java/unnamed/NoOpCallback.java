package unnamed;

/**
 * Empty implementation of {@link NoOpInterface}.
 */
public final class NoOpCallback implements NoOpInterface {}
