/*
 * Feeds an expandable list whose groups are languages and whose children are each language's
 * charsets. encodings.get(g) holds the children of languages.get(g), so both lists must have the
 * same size. The selection is kept as a group and child position pair: setSelectedEncoding finds
 * it by equality and repaints, and getChildView shows the matching row in bold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import it.selvitia.midi.text.TextEncoding;
import it.selvitia.midi.text.TextLanguage;

import java.util.List;
import java.util.Locale;

/**
 * The lyrics charsets grouped by language; the selected one is shown in bold.
 */
public final class CharsetListAdapter extends BaseExpandableListAdapter {

	public final LayoutInflater inflater;
	public final List<TextLanguage> languages;
	public final List<List<TextEncoding>> encodings;
	/**
	 * Both -1 means nothing is selected; getSelectedEncoding returns null when either one is
	 * negative.
	 */
	public int groupPosition = -1;
	public int childPosition = -1;

	public CharsetListAdapter(Context context, List<TextLanguage> languages, List<List<TextEncoding>> encodings) {
		this.inflater = LayoutInflater.from(context);
		this.languages = languages;
		this.encodings = encodings;
	}

	/**
	 * Selects an encoding; null or one not in the list clears the selection.
	 */
	public final void setSelectedEncoding(Object encoding) {
		groupPosition = childPosition = -1;
		for (int g = 0; g < encodings.size(); g++) {
			// indexOf compares with equals, so null or an unknown encoding matches nowhere. If an
			// encoding is listed under two languages, the earlier group wins.
			int c = encodings.get(g).indexOf(encoding);
			if (c >= 0) {
				groupPosition = g;
				childPosition = c;
				break;
			}
		}
		// Repaints the rows so the bold face moves to the new selection.
		notifyDataSetChanged();
	}

	public final Object getSelectedEncoding() {
		if (groupPosition < 0 || childPosition < 0) {
			return null;
		}
		return encodings.get(groupPosition).get(childPosition);
	}

	@Override
	public final int getGroupCount() {
		return languages.size();
	}

	@Override
	public final int getChildrenCount(int group) {
		return encodings.get(group).size();
	}

	@Override
	public final Object getGroup(int group) {
		return languages.get(group);
	}

	@Override
	public final Object getChild(int group, int child) {
		return encodings.get(group).get(child);
	}

	@Override
	public final long getGroupId(int group) {
		return group;
	}

	@Override
	public final long getChildId(int group, int child) {
		return child;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int group, int child) {
		return true;
	}

	@Override
	public final View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
		// Turns the enum constant into a label: a constant named AB_CD becomes "ab cd" here and
		// "Ab cd" once its first letter is raised.
		String name = languages.get(group).name().replace('_', ' ').toLowerCase(Locale.ROOT);
		((TextView) view.findViewById(android.R.id.text1)).setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
		return view;
	}

	@Override
	public final View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		TextView text = view.findViewById(android.R.id.text1);
		TextEncoding encoding = encodings.get(group).get(child);
		text.setText(encoding.charsetName);
		// The typeface is set on every bind, normal included, because a recycled view may still be
		// bold from another row.
		text.setTypeface(null, group == groupPosition && child == childPosition ? Typeface.BOLD : Typeface.NORMAL);
		return view;
	}
}
