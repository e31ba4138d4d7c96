/*
 * Handles a choice in the MIDI port dialog. The chosen position maps through portIndices to a
 * destination port, and the source device and port come from the arguments bundle. The listener
 * finds the existing connection from that source port and, if the choice differs, closes it and
 * either connects to the new port or, for -1, only refreshes connection state.
 * runWhenActivityReady(null) runs in every case.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.util.Log;

import it.selvitia.midi.device.MidiDeviceActivity;
import it.selvitia.midi.device.MidiDeviceFragment;
import it.selvitia.midi.device.MidiDevicePortDialog;

import java.util.ArrayList;
import java.util.Iterator;

public final class PortSelectionListener implements DialogInterface.OnClickListener {
    public final MidiDevicePortDialog dialog;
    public final Bundle arguments;
    public final ArrayList portIndices;

    public PortSelectionListener(MidiDevicePortDialog dialog, Bundle arguments, ArrayList portIndices) {
        this.dialog = dialog;
        this.arguments = arguments;
        this.portIndices = portIndices;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MidiDevicePortDialog dialog = this.dialog;
        // The result of requireActivity must be a MidiDeviceActivity or the cast throws.
        MidiDeviceActivity activity = (MidiDeviceActivity) dialog.requireActivity();
        MidiDeviceFragment fragment = activity.deviceFragment;
        Bundle args = this.arguments;
        MidiDeviceInfo srcDeviceInfo = (MidiDeviceInfo) args.getParcelable("it.selvitia.midi.srcdevice");
        int srcPortIdx = args.getInt("it.selvitia.midi.srcport");
        // which is the clicked list position; portIndices turns it into a port number, with -1
        // handled as no connection.
        int dstPortIdx = (Integer) this.portIndices.get(which);
        MidiDeviceViewModel viewModel = fragment.viewModel;
        MidiManagerState manager = viewModel.deviceRegistry;
        if (DebugFlags.enabled) {
            Log.d("MidiDeviceViewModel",
                    "connect() called with: sourceDeviceInfo = [" + srcDeviceInfo + "], sourcePortIndex = [" + srcPortIdx
                    + "], portIndex = [" + dstPortIdx + "]");
        }
        // Look up the existing connection leaving the selected source port, if any
        Iterator iterator = ((ConnectionMap) manager.connections).get(srcDeviceInfo).iterator();
        SourceDeviceConnection existing;
        // Walks the source device's connections until one has a matching sourcePortIndex; if none
        // matches, existing ends as null.
        do {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }
            existing = (SourceDeviceConnection) iterator.next();
        } while (existing.sourcePortIndex != srcPortIdx);
        // Nothing changes when there is no connection and none is chosen, or when the existing one
        // already goes to the chosen port; for example, an existing connection to port 3 with
        // dstPortIdx 3 only logs.
        if (existing == null && dstPortIdx == -1 || existing != null && existing.portIndex == dstPortIdx) {
            if (DebugFlags.enabled) {
                Log.d("MidiDeviceViewModel", "No change from previous connection");
            }
        } else {
            if (existing != null) {
                existing.close();
            }
            if (dstPortIdx != -1) {
                manager.connect(srcDeviceInfo, srcPortIdx, dstPortIdx, new IndexedCallback(viewModel, 20, srcDeviceInfo));
            } else {
                // Disconnected: no connection result will come, so the used ports and the list
                // are brought up to date here.
                manager.notifyConnectionsChanged();
            }
        }
        dialog.runWhenActivityReady(null);
    }
}
