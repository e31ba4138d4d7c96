package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of a {@link SaveStateDialog}: it shows the items whose indexes pass the current
 * filter. Subclasses write the row view and may narrow {@link #filterItems}.
 */
public abstract class FilterableArrayAdapter extends BaseAdapter implements Filterable {

	public final SaveStateDialog dialog;

	/**
	 * Identifies the list the items come from (the playlist id).
	 */
	public final Object callingThreadId;

	public final List items;

	/**
	 * Index of the current item in {@link #items}; -1 for none.
	 */
	public final Integer currentItemIndex;

	public final CharSequence itemTypeName;

	/**
	 * Indexes into {@link #items} of the rows shown, in order.
	 */
	public List<Integer> filteredPositions;

	public final Filter filterHelper = new Filter() {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			ArrayList<Integer> positions = filterItems(constraint);
			results.values = positions;
			results.count = positions.size();
			return results;
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint, FilterResults results) {
			filteredPositions = (List<Integer>) results.values;
			notifyDataSetChanged();
		}
	};

	public FilterableArrayAdapter(SaveStateDialog dialog, Object callingThreadId, List items, Integer currentItemIndex, CharSequence itemTypeName) {
		this.dialog = dialog;
		this.callingThreadId = callingThreadId;
		this.items = items;
		this.currentItemIndex = currentItemIndex != null ? currentItemIndex : -1;
		this.itemTypeName = itemTypeName;
		this.filteredPositions = filterItems(null);
	}

	/**
	 * Every item passes when there is no filter.
	 */
	public ArrayList<Integer> filterItems(CharSequence constraint) {
		ArrayList<Integer> all = new ArrayList<>(items.size());
		for (int i = 0; i < items.size(); i++) {
			all.add(i);
		}
		return all;
	}

	@Override
	public int getCount() {
		return filteredPositions.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(filteredPositions.get(position));
	}

	@Override
	public long getItemId(int position) {
		return filteredPositions.get(position);
	}

	@Override
	public Filter getFilter() {
		return filterHelper;
	}
}
