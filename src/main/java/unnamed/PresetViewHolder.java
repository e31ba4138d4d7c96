/*
 * Holds the checkbox, number, name, default-name and active-icon views of one preset row, looked
 * up once when the holder is created. The checkbox gets a CheckedChangeHandler built with 1 and
 * this holder, so check changes are routed through the holder.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import it.selvitia.midi.R;

/**
 * The ViewHolder of the preset list item.
 */
public final class PresetViewHolder extends BaseViewHolder {

	public final CheckBox checkBox;
	public final TextView presetNumber;
	public final TextView presetName;
	public final TextView presetDefaultName;
	public final ImageView activeIcon;

	public PresetViewHolder(View view) {
		super(view);
		checkBox = view.findViewById(R.id.checkBox);
		presetNumber = view.findViewById(R.id.list_preset_number);
		presetName = view.findViewById(R.id.list_preset_name);
		presetDefaultName = view.findViewById(R.id.list_preset_default_name);
		activeIcon = view.findViewById(R.id.list_preset_active);
		checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(1, this));
	}
}
