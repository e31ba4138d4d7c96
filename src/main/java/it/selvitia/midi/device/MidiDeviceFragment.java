/*
 * Shows MIDI device ports in a vertical list and opens a port selection dialog when one is tapped.
 * onViewCreated configures the action bar, layout manager, adapter, dividers and empty text. It
 * then fetches the view model from the activity's store and observes its device list. onItemClick
 * combines the tapped MidiPortHandle with the registry's used input ports to build the dialog
 * arguments.
 */
package it.selvitia.midi.device;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.selvitia.midi.R;
import it.selvitia.util.recyclerlist.RecyclerListFragment;

import java.util.BitSet;

import unnamed.DebugFlags;
import unnamed.DividerItemDecoration;
import unnamed.Failures;
import unnamed.MidiDeviceAdapter;
import unnamed.MidiDeviceViewModel;
import unnamed.MidiPortHandle;
import unnamed.SwitchingCallback;

/**
 * Fragment displaying MIDI devices and their ports
 */
public class MidiDeviceFragment extends RecyclerListFragment {

    private static final String TAG = "MidiDeviceFragment";

    public MidiDeviceActivity activity;
    public MidiDeviceAdapter adapter;
    public MidiDeviceViewModel viewModel;

    public MidiDeviceFragment() {
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (DebugFlags.enabled)
            Log.d(TAG, "onViewCreated");

        // The cast requires this fragment to be hosted by MidiDeviceActivity.
        activity = (MidiDeviceActivity) requireActivity();

        // Update action bar title
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(activity.getResources().getString(R.string.device));
        actionBar.setSubtitle(null);

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new MidiDeviceAdapter(getContext());
        setAdapter(adapter);

        addItemDecoration(new DividerItemDecoration(activity));
        
        setEmptyText(getString(R.string.device_none));

        // The view model is shared with the activity
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory);
        Class<MidiDeviceViewModel> modelClass = MidiDeviceViewModel.class;
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName == null) {
            Failures.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (MidiDeviceViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        // Observing with the view lifecycle owner rather than the fragment stops updates when the
        // view is destroyed. It also avoids stacking a second observer when the view is recreated.
        viewModel.devices.observe(getViewLifecycleOwner(), new SwitchingCallback(17, this));
    }

    @Override
    public final void onPause() {

        super.onPause();
        if (DebugFlags.enabled)
            Log.d(TAG, "onPause");
    }

    @Override
    public final void onItemClick(int position) {

        // Each adapter item must be a MidiPortHandle for this cast to hold.
        MidiPortHandle port = (MidiPortHandle) adapter.getItem(position);

        Bundle args = new Bundle();
        args.putParcelable(MidiDevicePortDialog.SRC_DEVICE_ARG, port.deviceInfo);
        args.putInt(MidiDevicePortDialog.SRC_PORT_ARG, port.portInfo.getPortNumber());
        // Cloned so that flipping leaves the registry's own set unchanged. flip(0, 8) turns used
        // ports into free ones within indexes 0 to 7. For example, used {0, 2} gives available {1,
        // 3, 4, 5, 6, 7}.
        BitSet availablePorts = (BitSet) viewModel.deviceRegistry.usedInputPorts.clone();
        availablePorts.flip(0, 8);
        args.putSerializable(MidiDevicePortDialog.AVAILABLE_PORTS_ARG, availablePorts);
        // -1 marks a port that is not connected. A connected port's own index was counted as used
        // above, so the dialog puts it back.
        args.putInt(MidiDevicePortDialog.SELECTED_ARG,
                port.portHandle == null ? -1 : port.portHandle.portIndex
        );
        new MidiDevicePortDialog().showDialogWhenReady(activity, MidiDevicePortDialog.MIDI_DEVICE_PORT_DIALOG_TAG, args);
    }
}
