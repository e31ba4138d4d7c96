package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.service.MidiService;

/**
 * Posted on the main thread when the player changed: the service updates its session and
 * notification to the new status, and the connected screen its views.
 */
public final class PlayerStatusRunnable implements Runnable {

    public final MidiPlayerService player;

    /**
     * What changed; 0: the player status, 1: playback reached its end (the player stops, unless encoding),
     * 2: a sync moved the position (the player notifies its observers).
     */
    public final int kind;

    public PlayerStatusRunnable(MidiPlayerService player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // While encoding, the song's end is the encoder's input end: the finished encoding
            // stops the player itself (a stop here would cancel it and delete its file).
            if (player.encoder == null)
                player.stop();
            return;
        }
        if (kind == 2) {
            player.notifyChanged();
            return;
        }
        MidiService service = player.service;
        if (service != null) {
            service.refresh();
            // The connected screen's controller refreshes its views with the new state.
            if (service.dialogOwner != null)
                service.dialogOwner.refresh();
        }
    }
}
