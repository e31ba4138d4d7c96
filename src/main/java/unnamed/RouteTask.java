package unnamed;

import android.app.Activity;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;

/**
 * A task that carries a receiver and up to three arguments; kind picks what run() does with them.
 * Kind 0: the billing connection starts the purchase flow of a product offer from an activity.
 * Kind 11: the player controller opens a file on its player.
 */
public final class RouteTask implements Runnable {

    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    public RouteTask(Object receiver, Object arg1, Object arg2, Object arg3, int kind) {
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((BillingConnection) receiver).launchPurchaseFlow((Activity) arg3, (ProductDetailsHolder) arg1, (String) arg2);
                break;
            case 11: {
                // The controller opens a song the user chose: the file, whether it starts playing
                // (null keeps the playing state) and the playlist it comes from.
                MidiPlayerService engine = ((MidiPlayerController) receiver).playerEngine;
                if (engine != null)
                    engine.openFile((StorageItem) arg1, (Boolean) arg2, (StoragePlaylist) arg3, 0L, null, false, false);
                break;
            }
            default:
                break;
        }
    }
}
