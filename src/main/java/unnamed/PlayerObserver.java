package unnamed;

/**
 * Told of the events of the player.
 */
public interface PlayerObserver {
    void onPlayerChanged(PlayerEvent event);
}
