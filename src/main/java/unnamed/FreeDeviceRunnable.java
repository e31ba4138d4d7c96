package unnamed;

import com.un4seen.bass.BASS;

/**
 * Runs on its own thread; kind 1 frees the BASS sound device.
 */
public final class FreeDeviceRunnable implements Runnable {
    public final int kind;

    public FreeDeviceRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            default:
                BASS.BASS_Free();
        }
    }
}
