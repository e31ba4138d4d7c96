package unnamed;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import it.selvitia.midi.midiplayer.device.MidiDeviceManager$MidiDeviceConnectionListener$Result;

import java.io.IOException;
import java.util.BitSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * State of the MIDI devices seen through {@link MidiManager}: the devices connected, the synth
 * device of this app (the device whose service belongs to this package, with the input ports the
 * player listens to), and the connections from output ports of the other devices to the synth
 * input ports.
 */
public final class MidiManagerState extends MidiManager.DeviceCallback {
    public final Context context;

    public final MidiManager midiManager;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** {@link MidiDeviceListener}s told about every change */
    public final LinkedHashSet<MidiDeviceListener> listeners = new LinkedHashSet<>();

    /** The connected devices, except the synth device */
    public final LinkedHashSet<MidiDeviceInfo> connectedDevices = new LinkedHashSet<>();

    /** Source device info to its {@link SourceDeviceConnection}s */
    public final ConnectionMap connections = new ConnectionMap();

    /** Synth input ports in use by a connection */
    public final BitSet usedInputPorts = new BitSet();

    public MidiDeviceInfo synthDeviceInfo;

    /** The opened synth device, null until a connection opens it */
    public MidiDevice synthDevice;

    /** The connection being made, null when none is in progress */
    public SourceDeviceConnection pendingRequest;

    public MidiManagerState(Context context, MidiManager midiManager) {
        this.context = context;
        this.midiManager = midiManager;

        if (midiManager != null) {
            for (MidiDeviceInfo info : midiManager.getDevices())
                addDevice(info);
            midiManager.registerDeviceCallback(this, handler);
        }
    }

    /**
     * True when info is the synth device of this app.
     */
    public final boolean isSynthDevice(MidiDeviceInfo info) {
        ServiceInfo serviceInfo = info.getProperties().getParcelable(MidiDeviceInfo.PROPERTY_SERVICE_INFO);
        return serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName);
    }

    public final void addDevice(MidiDeviceInfo info) {
        if (isSynthDevice(info))
            synthDeviceInfo = info;
        else
            connectedDevices.add(info);
    }

    /**
     * Connects the output port sourcePortIndex of the source device to the synth input port
     * portIndex; the result goes to callback. A request made while another is in progress is
     * answered BUSY.
     */
    public final void connect(MidiDeviceInfo sourceDeviceInfo, int sourcePortIndex, int portIndex, ConnectionCallback callback) {
        SourceDeviceConnection connection = new SourceDeviceConnection(this, sourceDeviceInfo, sourcePortIndex, portIndex);
        if (pendingRequest != null) {
            callback.onResult(connection, MidiDeviceManager$MidiDeviceConnectionListener$Result.BUSY);
            return;
        }
        connection.pendingCallback = callback;
        pendingRequest = connection;

        if (synthDevice != null) {
            connection.onSynthDeviceOpened(synthDevice);
        } else if (synthDeviceInfo != null) {
            if (DebugFlags.enabled)
                Log.d("MidiDeviceManager", "Opening synth device");
            midiManager.openDevice(synthDeviceInfo, new MidiOpenListener(connection, 0), handler);
        } else {
            connection.onSynthDeviceOpened(null);
        }
    }

    /**
     * Recomputes the used synth input ports from the connections and tells the listeners.
     */
    public final void notifyConnectionsChanged() {
        usedInputPorts.clear();
        for (Object connection : connections.values())
            usedInputPorts.set(((SourceDeviceConnection) connection).portIndex);
        for (MidiDeviceListener listener : listeners.toArray(new MidiDeviceListener[0]))
            listener.refreshDevices();
    }

    @Override
    public final void onDeviceAdded(MidiDeviceInfo info) {
        if (DebugFlags.enabled)
            Log.d("MidiDeviceManager", "onDeviceAdded " + info);
        addDevice(info);
        if (isSynthDevice(info)) {
            for (MidiDeviceListener listener : listeners.toArray(new MidiDeviceListener[0]))
                listener.onSynthDeviceChange();
        } else {
            notifyConnectionsChanged();
        }
    }

    @Override
    public final void onDeviceRemoved(MidiDeviceInfo info) {
        if (DebugFlags.enabled)
            Log.d("MidiDeviceManager", "onDeviceRemoved " + info);
        if (isSynthDevice(info)) {
            synthDeviceInfo = null;
            if (synthDevice != null) {
                try {
                    synthDevice.close();
                } catch (IOException e) {
                    // ignored
                }
                synthDevice = null;
            }
            for (MidiDeviceListener listener : listeners.toArray(new MidiDeviceListener[0]))
                listener.onSynthDeviceChange();
        } else {
            connectedDevices.remove(info);
            // The connections of a removed device are closed, which also closes the device.
            List list = connections.get(info);
            for (Object connection : list.toArray())
                ((SourceDeviceConnection) connection).close();
            notifyConnectionsChanged();
        }
    }
}
