package unnamed;

/**
 * Settings of the merged media-player code shared by all players.
 */
public final class PlayerImpl {
    /** Debug flags of the player; 0 when none is set. */
    public static int flags;

    private PlayerImpl() {
    }
}
