package unnamed;

/**
 * Takes each new window layout of the activity it was registered for.
 */
public interface LayoutConsumer {

    void accept(LayoutInfo info);
}
