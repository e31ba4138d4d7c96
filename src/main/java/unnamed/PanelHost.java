package unnamed;

/** Holds the owner that TaskRunnable kind 9 refreshes. */
public class PanelHost {
    public Refreshable owner;
}
