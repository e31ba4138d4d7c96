package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;

/**
 * Posted on the main thread when the player changed: the service updates its session and
 * notification to the new status.
 */
public final class PlayerStatusRunnable implements Runnable {

    public final MidiPlayerService player;

    /**
     * What changed; 0: the player status.
     */
    public final int kind;

    public PlayerStatusRunnable(MidiPlayerService player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        MidiService service = player.service;
        if (service != null)
            service.refresh();
    }
}
