/*
 * A view model that keeps a list of MIDI output ports, grouped by device, in a PendingList
 * observers can watch. It registers with the application's MIDI state at construction and
 * unregisters in onCleared. Each device change or synth change rebuilds the whole list from the
 * registry's connected devices and current connections.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;
import android.media.midi.MidiDeviceInfo;
import android.util.Log;

import it.selvitia.midi.MidiApplication;

import java.util.Collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class MidiDeviceViewModel extends AndroidViewModel implements MidiDeviceListener {

    public final PendingList devices = new PendingList();
    public final MidiManagerState deviceRegistry;

    public MidiDeviceViewModel(Application application) {
        super(application);
        // Registering and then refreshing at once means the list is filled before any change
        // notification arrives.
        deviceRegistry = ((MidiApplication) application).midiManagerState;
        ((LinkedHashSet) deviceRegistry.listeners).add(this);
        refreshDevices();
    }

    @Override
    public final void onSynthDeviceChange() {
        if (DebugFlags.enabled) {
            Log.d("MidiDeviceViewModel", "onSynthDeviceChange");
        }
        refreshDevices();
    }

    @Override
    public final void refreshDevices() {
        if (DebugFlags.enabled) {
            Log.d("MidiDeviceViewModel", "onDevicesChange");
        }
        MidiManagerState deviceRegistry = this.deviceRegistry;
        // A copy of the connections is taken so matched entries can be removed without changing
        // the registry.
        ArrayList synthDevices = new ArrayList<>(((ConnectionMap) deviceRegistry.connections).values());
        ArrayList arrayList = new ArrayList<>();
        Set connectedDevices = Collections.unmodifiableSet((LinkedHashSet) deviceRegistry.connectedDevices);
        if (DebugFlags.enabled) {
            Log.d("MidiDeviceViewModel", "Connected MIDI devices: " + connectedDevices);
        }
        for (MidiDeviceInfo info : (Set<MidiDeviceInfo>) connectedDevices) {
            ArrayList entries = new ArrayList<>();
            for (MidiDeviceInfo.PortInfo port : info.getPorts()) {
                // Type 2 is MidiDeviceInfo.PortInfo.TYPE_OUTPUT, so only output ports are listed.
                if (port.getType() == 2) {
                    SourceDeviceConnection connection = null;
                    int size = synthDevices.size();
                    for (int i = 0; i < size; i++) {
                        SourceDeviceConnection candidate = (SourceDeviceConnection) synthDevices.get(i);
                        if (info.equals(candidate.sourceDeviceInfo) && port.getPortNumber() == candidate.sourcePortIndex) {
                            // Removing the match means each connection is paired with at most one
                            // port, the first with the same device and port number.
                            synthDevices.remove(candidate);
                            connection = candidate;
                            break;
                        }
                    }
                    // The connection stays null when no connection matches this port.
                    entries.add(new MidiPortHandle(info, port, connection));
                }
            }
            // A device with no output ports adds nothing. Otherwise a header entry with a null
            // port comes first, then its ports. Example: device A with output ports 0 and 1 and a
            // connection on port 1 gives [A header, A port 0 with null, A port 1 with that
            // connection].
            if (!entries.isEmpty()) {
                arrayList.add(new MidiPortHandle(info, null, null));
                arrayList.addAll(entries);
            }
        }
        this.devices.setValue(arrayList);
    }

    @Override
    public final void onCleared() {
        if (DebugFlags.enabled) {
            Log.d("MidiDeviceViewModel", "onCleared");
        }
        ((LinkedHashSet) this.deviceRegistry.listeners).remove(this);
    }
}
