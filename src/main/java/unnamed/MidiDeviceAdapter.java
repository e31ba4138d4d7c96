/*
 * Shows the device list as plain text rows built in code. View type 0 is a bold device header with
 * the device name, and type 1 is a port row; bindItem returns the type number it bound. A port row
 * reads as port #n, the port name, an arrow, then the connected synth port #m, with both numbers
 * counted from 1. When no synth port is attached, the row shows the disconnected text after the
 * arrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.midi.MidiDeviceInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.midi.R;

/**
 * Adapter of the MIDI device list: {@link MidiPortHandle} items, a header for each device (null
 * port) followed by its output ports, each with the synth port it is connected to. Port rows are
 * clickable.
 */
public final class MidiDeviceAdapter extends RecyclerListAdapter {
    /** True while a new list is awaited */
    public boolean refreshing = true;

    public MidiDeviceAdapter(Context context) {
        super(context, false, 0, 0, 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // A null portInfo marks the header entry of a device.
        return ((MidiPortHandle) getItem(position)).portInfo == null ? 0 : 1;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 dp in pixels, for example 48 px at density 3.0; the vertical padding is half of that.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == 0)
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        return new BaseViewHolder(view);
    }

    @Override
    public final int bindItem(BaseViewHolder holder, int position) {
        MidiPortHandle item = (MidiPortHandle) getItem(position);
        TextView text = (TextView) holder.itemView;
        if (item.portInfo == null) {
            String name = item.deviceInfo.getProperties().getString(MidiDeviceInfo.PROPERTY_NAME);
            // A device without a name property falls back to a generic label.
            text.setText(name != null ? name : context.getString(R.string.device));
            return 0;
        }
        StringBuilder sb = new StringBuilder();
        // Port numbers are shown counting from 1, so port 0 reads #1.
        sb.append(context.getString(R.string.device_port)).append(" #").append(item.portInfo.getPortNumber() + 1);
        String portName = item.portInfo.getName();
        if (portName != null && !portName.isEmpty())
            sb.append(" ").append(portName);
        sb.append(" \u2192 ");
        // A null portHandle means this output port is not connected to any synth input.
        if (item.portHandle == null)
            sb.append(context.getString(R.string.device_disconnected));
        else
            sb.append(context.getString(R.string.device_port)).append(" #").append(item.portHandle.portIndex + 1);
        text.setText(sb);
        return 1;
    }
}
