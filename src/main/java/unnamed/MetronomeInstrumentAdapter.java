package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import it.selvitia.midi.R;

import java.util.List;

/**
 * Spinner adapter of the metronome sounds: names shown, note numbers kept alongside (-1 for no
 * sound).
 */
public final class MetronomeInstrumentAdapter extends ArrayAdapter<String> {

	public static int staticMarker;

	public final List<Byte> values;

	public MetronomeInstrumentAdapter(Context context, List<String> names, List<Byte> values) {
		super(context, android.R.layout.simple_spinner_item, names);
		setDropDownViewResource(R.layout.spinner_drawer_dropdown_item);
		this.values = values;
	}

	public final int positionOf(byte note) {
		int position = values.indexOf(note);
		return Math.max(position, 0);
	}
}
