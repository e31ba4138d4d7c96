package unnamed;

/**
 * An activity that hosts the main content containers, whose fragments FragmentHelper places.
 */
public interface ContentHost {
}
