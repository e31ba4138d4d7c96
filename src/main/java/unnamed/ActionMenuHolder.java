package unnamed;

/**
 * The item click listener an action menu view hands its clicks to.
 */
public interface ActionMenuHolder {
}
