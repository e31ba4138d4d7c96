package unnamed;

import android.media.midi.MidiDeviceInfo;
import android.util.Log;

import it.selvitia.midi.midiplayer.device.MidiDeviceManager$MidiDeviceConnectionListener$Result;

/**
 * Connection result callback; kind 20 belongs to {@link MidiDeviceViewModel}: the connection
 * from the device in extra is made or refused, and the device list is refreshed either way.
 */
public final class IndexedCallback implements ConnectionCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public IndexedCallback(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onResult(SourceDeviceConnection connection, MidiDeviceManager$MidiDeviceConnectionListener$Result result) {
        switch (kind) {
            case 20:
            default:
                MidiDeviceViewModel viewModel = (MidiDeviceViewModel) target;
                if (DebugFlags.enabled)
                    Log.d("MidiDeviceViewModel", "Connection of " + (MidiDeviceInfo) extra + ": " + result);
                viewModel.deviceRegistry.notifyConnectionsChanged();
                return;
        }
    }
}
