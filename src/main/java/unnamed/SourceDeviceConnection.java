/*
 * Links one output port of a source MIDI device to one input port of the synth device, using state
 * shared in a MidiManagerState. onSynthDeviceOpened stores the synth device, rejects a used input
 * port, then opens or reuses the source device, which leads to onSourceDeviceOpened. That method
 * opens the synth input port, connects the ports, registers the connection only on success and
 * reports one result. notifyResult clears the manager's pending request and fires the pending
 * callback once. close releases the connection and port, deregisters and closes the source device
 * once no other connection for it remains.
 */
package unnamed;

import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.os.Handler;
import android.util.Log;

import it.selvitia.midi.midiplayer.device.MidiDeviceManager$MidiDeviceConnectionListener$Result;

import java.io.IOException;
import java.util.BitSet;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Connection from an output port of a source MIDI device to an input port of the synth device.
 */
public final class SourceDeviceConnection {
    /**
     * Shared state holding the synth device, the open devices, the used input ports and the
     * connection map.
     */
    public final MidiManagerState manager;

    public final MidiDeviceInfo sourceDeviceInfo;

    /**
     * Output port number on the source device.
     */
    public final int sourcePortIndex;

    /**
     * Input port number on the synth device, also the bit checked in usedInputPorts.
     */
    public final int portIndex;

    /**
     * May be the same device object as in other connections to the same source device info.
     */
    public MidiDevice sourceDevice;

    public MidiInputPort inputPort;

    public MidiDevice.MidiConnection midiConnection;

    public SourceDeviceConnection(MidiManagerState manager, MidiDeviceInfo sourceDeviceInfo, int sourcePortIndex, int portIndex) {
        this.manager = manager;
        this.sourceDeviceInfo = sourceDeviceInfo;
        this.sourcePortIndex = sourcePortIndex;
        this.portIndex = portIndex;
    }

    public final void close() {
        ConnectionMap connections = (ConnectionMap) this.manager.connections;
        if (DebugFlags.enabled) {
            Log.d("MidiDeviceManager", "Closing " + this);
        }

        // The connection is closed before the input port, and each reference is cleared, so
        // calling close again does nothing for parts already released.
        if (this.midiConnection != null) {
            try {
                this.midiConnection.close();
            } catch (IOException e) {
                if (DebugFlags.enabled) {
                    Log.w("MidiDeviceManager", "Error closing MidiConnection", e);
                }
            }

            // Cleared even when closing failed, so a failed close is not retried.
            this.midiConnection = null;
        }

        if (this.inputPort != null) {
            try {
                this.inputPort.close();
            } catch (IOException e2) {
                if (DebugFlags.enabled) {
                    Log.w("MidiDeviceManager", "Error closing MidiInputPort", e2);
                }
            }

            this.inputPort = null;
        }

        Collection<?> connectionList = (Collection<?>) connections.asMap().get(this.sourceDeviceInfo);
        if (connectionList != null) {
            connectionList.remove(this);
        }

        // The source device stays open while the map still holds a key for its device info, so a
        // device shared with other connections is not closed here.
        if (this.sourceDevice != null && !connections.containsKey(this.sourceDeviceInfo)) {
            if (DebugFlags.enabled) {
                Log.d("MidiDeviceManager", "Closing " + this.sourceDevice);
            }

            try {
                this.sourceDevice.close();
            } catch (IOException e3) {
                if (DebugFlags.enabled) {
                    Log.w("MidiDeviceManager", "Error closing MidiDevice", e3);
                }
            }

            this.sourceDevice = null;
        }
    }

    public final void notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result result) {
        if (DebugFlags.enabled) {
            Log.i("MidiDeviceManager", "Connection request result=" + result);
        }

        // The pending request is already null when the callback runs.
        this.manager.pendingRequest = null;

        if (this.pendingCallback != null) {
            // The callback is cleared after it runs, so it receives at most one result.
            this.pendingCallback.onResult(this, result);
            this.pendingCallback = null;
        }
    }

    public final void onSourceDeviceOpened(MidiDevice device) {
        // Fails when opening gave no device or the source device is no longer among the manager's
        // connected devices; sourceDevice is then left unset.
        if (device == null || !((LinkedHashSet<?>) this.manager.connectedDevices).contains(this.sourceDeviceInfo)) {
            notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result.UNABLE_TO_OPEN_SOURCE_DEVICE);
        } else {
            sourceDevice = device;

            try {
                // Any exception is ignored here; it shows up as a null port and the
                // UNABLE_TO_OPEN_INPUT_PORT result.
                this.inputPort = ((MidiDevice) this.manager.synthDevice).openInputPort(this.portIndex);
            } catch (Exception ignored) {
            }

            MidiInputPort inputPort = this.inputPort;

            if (inputPort == null) {
                notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result.UNABLE_TO_OPEN_INPUT_PORT);
            } else {
                try {
                    this.midiConnection = sourceDevice.connectPorts(inputPort, this.sourcePortIndex);
                } catch (Exception ignored) {
                }

                if (this.midiConnection == null) {
                    // This connection is not in the map yet, so close only releases the input port
                    // and closes the source device unless another connection holds its key.
                    close();
                    notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result.UNABLE_TO_CONNECT);
                } else {
                    ((ConnectionMap) manager.connections).put(sourceDeviceInfo, this);
                    notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result.SUCCESS);
                }
            }
        }

    }

    public final void onSynthDeviceOpened(MidiDevice synthDevice) {
        if (synthDevice == null) {
            this.notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result.UNABLE_TO_OPEN_SYNTH_DEVICE);
            return;
        }

        // The synth device is stored before the port check, so it stays recorded even when the
        // request fails.
        this.manager.synthDevice = synthDevice;
        // The bit is only read here, never set.
        if (((BitSet) this.manager.usedInputPorts).get(this.portIndex)) {
            this.notifyResult(MidiDeviceManager$MidiDeviceConnectionListener$Result.INPUT_PORT_IN_USE);
            return;
        }

        List connections = ((ConnectionMap) this.manager.connections).get(this.sourceDeviceInfo);
        // With no connection for this source yet, the device is opened and the result arrives
        // later through the listener on the manager's handler, hence the early return.
        if (connections.isEmpty()) {
            if (DebugFlags.enabled) {
                Log.d("MidiDeviceManager", "Opening source device");
            }

            try {
                ((MidiManager) this.manager.midiManager).openDevice(this.sourceDeviceInfo, new MidiOpenListener(this, 1), (Handler) this.manager.handler);
                return;
            } catch (Exception ignored) {
            }

            // reports UNABLE_TO_OPEN_SOURCE_DEVICE
            this.onSourceDeviceOpened(null);
        } else {
            // reuse the source device of an existing connection
            this.onSourceDeviceOpened(((SourceDeviceConnection) connections.get(0)).sourceDevice);
        }
    }

    @Override
    public String toString() {
        return "Connection{" + //
                "sourceDeviceInfo=" + this.sourceDeviceInfo + //
                ", sourcePortIndex=" + this.sourcePortIndex + //
                ", portIndex=" + this.portIndex + //
                ", sourceDevice=" + this.sourceDevice + //
                ", inputPort=" + this.inputPort + //
                ", midiConnection=" + this.midiConnection + //
                '}';
    }

    public ConnectionCallback pendingCallback;
}
