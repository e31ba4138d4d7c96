package unnamed;

/**
 * Holds the outputs a reader writes its samples to.
 */
public class Holder {
    public Object outputs;
}
