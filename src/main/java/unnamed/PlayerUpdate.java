package unnamed;

/**
 * The player state changed. Kind 2: the status (file, play state); kind 0: the settings of the
 * song (speed, transpose, channels...).
 */
public final class PlayerUpdate extends PlayerEvent {

    public final int kind;

    public PlayerUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "PlayerUpdate{" + kind + "}";
    }
}
