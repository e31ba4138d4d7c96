/*
 * Spinner adapter over faces in which the closed spinner and its drop-down list both go through
 * bind, differing only in the layout inflated. Each row's label and typeface come from its
 * TextFace at bind time, so a change to customName shows only when rows are bound again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.selvitia.midi.R;
import it.selvitia.midi.text.TextFace;

import java.util.List;
import java.util.Locale;

/**
 * Spinner adapter of the lyrics text faces, each written in its own typeface. The custom face
 * shows the chosen font's name once there is one.
 */
public final class TextFaceAdapter extends BaseAdapter {

	public final Context context;
	public final List<TextFace> faces;
	public final LayoutInflater inflater;
	/**
	 * Null until a custom font is chosen; while null the custom row shows the prompt string
	 * instead.
	 */
	public String customName;

	public TextFaceAdapter(Context context, List<TextFace> faces) {
		this.context = context;
		this.faces = faces;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return faces.size();
	}

	@Override
	public final Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		return bind(position, convertView, parent, R.layout.spinner_drawer_dropdown_item);
	}

	public final View bind(int position, View convertView, ViewGroup parent, int layout) {
		// A recycled view is assumed to come from the same layout and to hold a text1 TextView.
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		TextView text = view.findViewById(android.R.id.text1);
		TextFace face = faces.get(position);
		if (face == TextFace.CUSTOM) {
			text.setText(customName != null ? customName : context.getString(R.string.lyrics_text_face_ttf_select));
		} else {
			// A constant named SANS_SERIF would be shown as "Sans serif": underscores become
			// spaces, all lower case, then the first letter raised.
			String name = face.name().replace('_', ' ').toLowerCase(Locale.ROOT);
			text.setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
		}
		Typeface typeface = null;
		try {
			typeface = face.getTypeface(context);
		} catch (RuntimeException e) {
			// A face whose font cannot be loaded is shown in the default typeface.
		}
		// Setting the typeface even when it is null matters because rows are recycled: it drops
		// the typeface of the face the view showed before.
		text.setTypeface(typeface);
		return view;
	}
}
