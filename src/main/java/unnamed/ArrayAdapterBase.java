/*
 * Adapts a list of groups and a parallel list of child lists for an expandable list view, and
 * tracks one selected child by its group and child index. The constructor maps every child object
 * to its position in itemPositions, so setSelectedItem can turn an item back into indices and then
 * redraw. getGroupView and getChildView reuse recycled views through holder objects kept in each
 * view's tag. They fill text through the abstract getGroupTitle and getItemLabels, and highlight
 * the selected group and child. Subclasses supply only those two text methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import it.selvitia.midi.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list adapter over a list of groups and a list of child lists, marking one selected child.
 */
public abstract class ArrayAdapterBase extends BaseExpandableListAdapter {
    public final boolean enabled = true;

    public final List groups;
    public final List children;
    public final LayoutInflater inflater;

    /**
     * Maps each child object to its ItemPosition. It is built once in the constructor, so later
     * changes to the lists are not reflected here. A child object that appears twice keeps the
     * position of its last occurrence, since put overwrites.
     */
    public final HashMap itemPositions = new HashMap();
    /**
     * Both indices are -1 when nothing is selected; setSelectedItem always sets the two together.
     */
    public int selectedChild = -1;
    public int selectedGroup = -1;
    public final int textColor;
    public final int disabledTextColor;
    public final int activeColor;
    public final Drawable indicatorDrawable;
    public final int[] childLabelIds;
    public final int groupLayoutRes;
    public final int childLayoutRes;
    public final int groupLabelId;
    public final int selectedIconId;

    public abstract CharSequence[] getItemLabels(Object item);
    public abstract String getGroupTitle(Context context, Object group, Object selectedItems);

    public ArrayAdapterBase(Context context, List groups, List list) {
        super();

        childLabelIds = new int[]{R.id.expandable_item_label, R.id.expandable_item_label2};
        groupLayoutRes = R.layout.list_expandable_group;
        childLayoutRes = R.layout.list_expandable_item;
        groupLabelId = R.id.expandable_group_label;
        selectedIconId = R.id.expandable_item_selected;

        this.groups = groups;
        this.children = list;

        // g counts groups and h counts children within the current group, and each element of list
        // must itself be a List. For list [[a,b],[c]], a maps to (0,0), b to (0,1) and c to (1,0).
        int g=0;
        for (Object o : list) {
            int h=0;
            for (Object child : (List)o) {
                itemPositions.put(child, new ItemPosition(g, h));
                h++;
            }
            g++;
        }

        inflater = LayoutInflater.from(context);
        textColor = context.getColor(R.color.navigation_text);
        disabledTextColor = context.getColor(R.color.navigation_text_disabled);
        activeColor = context.getColor(R.color.app_control_activated);
        indicatorDrawable = DrawableHelper.getTinted(context,
                R.drawable.baselinex_music_circle_18, R.color.app_control_activated);
    }

    public final Object getSelectedItem() {
        if (selectedChild == -1 && selectedGroup == -1) {
            return null;
        }
        return getChild(selectedGroup, selectedChild);
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public final void setSelectedItem(Object item) {
        // A null item, or one not found in itemPositions, clears the selection instead of failing.
        ItemPosition itemPosition = item!=null ? (ItemPosition) this.itemPositions.get(item) : null;
        if (itemPosition == null) {
            selectedGroup = -1;
            selectedChild = -1;

        } else {
            selectedGroup = itemPosition.group;
            selectedChild = itemPosition.child;
        }
        // Redraws all rows so the indicator and the group highlight move to the new selection.
        notifyDataSetChanged();
    }

    @Override
    public final long getChildId(int g, int h) {
        // Child ids are the index within the group, so children in different groups share ids;
        // group ids are simply the group index.
        return h;
    }

    @Override
    public final long getGroupId(int g) {
        return g;
    }

    @Override
    public final View getGroupView(int g, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled view already carries its holder in the tag, so findViewById runs only when a
        // view is freshly inflated.
        if (view == null) {
            view = inflater.inflate(groupLayoutRes, parent, false);
            holder = new GroupViewHolder();
            holder.label = view.findViewById(groupLabelId);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        Object group = groups.get(g);
        // The selected child is passed to the title only while its group is collapsed; an expanded
        // group, or any other group, gets null.
        Object selectedChild = !isExpanded && selectedGroup == g ?
                ((List) children.get(g)).get(this.selectedChild) : null;
        String title = getGroupTitle(parent.getContext(), group, selectedChild);
        holder.label.setText(title);

        if (!enabled) {
            holder.label.setTextColor(disabledTextColor);
        } else {
            // The group holding the selection is drawn in the active color.
            holder.label.setTextColor(g == selectedGroup ? activeColor : textColor);
        }
        return view;
    }

    @Override
    public final View getChildView(int g, int h, boolean isLastChild, View view,
            ViewGroup parent) {
        ChildViewHolder holder;
        if (view == null) {
            view = inflater.inflate(childLayoutRes, parent, false);
            holder = new ChildViewHolder();
            holder.icon = view.findViewById(selectedIconId);
            holder.labels = new TextView[childLabelIds.length];
            for (int i=0; i<childLabelIds.length; i++) {
                holder.labels[i] = view.findViewById(childLabelIds[i]);
            }
            view.setTag(holder);
            // The indicator drawable is set once, on inflation; later binds only toggle its
            // visibility.
            holder.icon.setImageDrawable(indicatorDrawable);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        Object child = getChild(g, h);
        Context context = parent.getContext();
        CharSequence[] labels = getItemLabels(child);

        for (int i=0; i<holder.labels.length; i++) {
            // Label views beyond the returned array are cleared to null, and returned labels
            // beyond the label views are dropped. For example, a single returned label leaves the
            // second TextView empty.
            holder.labels[i].setText(i < labels.length ? labels[i] : null);
            holder.labels[i].setTextColor(enabled ? textColor : disabledTextColor);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows share
        // the same layout.
        holder.icon.setVisibility(g != selectedGroup || h != selectedChild ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    @Override
    public final boolean isChildSelectable(int g, int h) {
        return true;
    }

    @Override
    public final Object getChild(int g, int h) {
        // Indexes into the group's child list, so an out-of-range index throws from List.get.
        return ((List)this.children.get(g)).get(h);
    }

    @Override
    public final int getChildrenCount(int g) {
        return ((List)children.get(g)).size();
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final Object getGroup(int g) {
        return this.groups.get(g);
    }
}
