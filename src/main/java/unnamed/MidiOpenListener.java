/*
 * Sends the result of an asynchronous MIDI device open to one of two handlers on the same
 * connection: kind 0 goes to the synthesizer handler, and any other kind goes to the source
 * handler.
 */
package unnamed;

import android.media.midi.MidiDevice;
import android.media.midi.MidiManager;

public final class MidiOpenListener implements MidiManager.OnDeviceOpenedListener {
    public final int kind;
    public final SourceDeviceConnection target;

    public MidiOpenListener(SourceDeviceConnection target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDeviceOpened(MidiDevice device) {
        int kind = this.kind;
        SourceDeviceConnection target = this.target;
        // Any kind other than 0 is treated as a source device.
        switch (kind) {
            case 0:
                target.onSynthDeviceOpened(device);
                return;
            default:
                target.onSourceDeviceOpened(device);
                return;
        }
    }
}
