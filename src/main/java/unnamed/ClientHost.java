package unnamed;

/** Holds the controller whose update TaskRunnable kind 8 dispatches. */
public class ClientHost {
    public UpdateController controller;
}
