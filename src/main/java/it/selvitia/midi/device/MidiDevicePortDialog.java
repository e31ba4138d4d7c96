/*
 * Lists the ports a MIDI device can be connected to, plus a disconnected entry, as single-choice
 * items. onCreateDialog reads the free ports and the current selection from the arguments built by
 * MidiDeviceFragment. It hands the row-to-port-number list to PortSelectionListener so that a
 * chosen row can be mapped back to a port.
 */
package it.selvitia.midi.device;

import android.app.Dialog;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import java.util.ArrayList;
import java.util.BitSet;

import unnamed.AlertDialogBuilder;
import unnamed.PortSelectionListener;

/**
 * Dialog to select the port of a MIDI device
 */
public class MidiDevicePortDialog extends XAppCompatDialogFragment {

    public static final String MIDI_DEVICE_PORT_DIALOG_TAG = "MIDI_DEVICE_PORT_DIALOG";

    public static final String SRC_DEVICE_ARG = "it.selvitia.midi.srcdevice";
    public static final String SRC_PORT_ARG = "it.selvitia.midi.srcport";
    public static final String AVAILABLE_PORTS_ARG = "it.selvitia.midi.availableports";
    public static final String SELECTED_ARG = "it.selvitia.midi.selected";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = requireArguments();
        BitSet availablePorts = (BitSet) args.getSerializable(AVAILABLE_PORTS_ARG);
        int selected = args.getInt(SELECTED_ARG);

        // The current port is marked as used in the set, so it is set again here to stay listed
        // and checkable.
        if (selected >= 0)
            availablePorts.set(selected);

        ArrayList<Integer> portNumbers = new ArrayList<>();
        ArrayList<CharSequence> portNames = new ArrayList<>();

        // Row 0 always stands for no port, with number -1, so a selected value of -1 checks this
        // row.
        portNumbers.add(-1);
        portNames.add(getString(R.string.device_disconnected));

        String portName = getString(R.string.device_port);
        // length() is the highest set bit plus one, so the loop visits every free port. Labels are
        // one-based: bit 2 becomes port #3.
        for (int i = 0; i < availablePorts.length(); i++) {
            if (availablePorts.get(i)) {
                portNumbers.add(i);
                portNames.add(portName + " #" + (i + 1));
            }
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), R.style.DialogAlertFragmentTheme);

        builder.setTitle(R.string.device_select_port);
        // indexOf turns the port number into the row to check. With selected 3 and free ports {1,
        // 3}, the rows are -1, 1 and 3, so row 2 is checked.
        builder.setSingleChoiceItems(portNames.toArray(new CharSequence[0]), portNumbers.indexOf(selected), new PortSelectionListener(this, args, portNumbers));
        builder.setNegativeButton(android.R.string.cancel);

        return builder.create();
    }
}
