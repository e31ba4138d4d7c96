package unnamed;

import it.selvitia.midi.midiplayer.device.MidiDeviceManager$MidiDeviceConnectionListener$Result;

/**
 * Receives the result of a connection request made with {@link MidiManagerState#connect}.
 */
public interface ConnectionCallback {
    void onResult(SourceDeviceConnection connection, MidiDeviceManager$MidiDeviceConnectionListener$Result result);
}
