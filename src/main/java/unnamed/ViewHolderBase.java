package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose controls post events to the list that shows it: {@link #post} hands an event
 * with the row's position to the list fragment's onItemChanged.
 */
public class ViewHolderBase extends BaseViewHolder implements FolderViewHolder {

    /**
     * Listener of the rows' select boxes: when the user changes a box, the row's selection in its
     * list follows it. Changes made by code (binding a row) are left alone.
     */
    public static final CompoundButton.OnCheckedChangeListener d = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            if (!button.isPressed()) {
                return;
            }
            RecyclerView list = findList(button);
            RecyclerView.ViewHolder holder = list != null ? list.findContainingViewHolder(button) : null;
            if (holder != null) {
                select(holder, checked);
            }
        }
    };

    /**
     * Sets the selection of a row in its list (a {@link RecyclerSelectionMode}) to checked.
     */
    static void select(RecyclerView.ViewHolder holder, boolean checked) {
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        RecyclerListAdapter owner = adapter instanceof RecyclerListAdapter.ListAdapter ? ((RecyclerListAdapter.ListAdapter) adapter).owner : null;
        int position = holder.getBindingAdapterPosition();
        if (owner instanceof RecyclerSelectionMode && position != RecyclerView.NO_POSITION) {
            ((RecyclerSelectionMode) owner).setSelected(position, checked, true);
        }
    }

    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    static RecyclerView findList(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (RecyclerView) parent;
    }

    /**
     * The list adapter this row is bound to, or null while it is not bound.
     */
    public final RecyclerListAdapter owner() {
        RecyclerView.Adapter adapter = getBindingAdapter();
        return adapter instanceof RecyclerListAdapter.ListAdapter ? ((RecyclerListAdapter.ListAdapter) adapter).owner : null;
    }

    @Override
    public void post(Object event) {
        RecyclerListAdapter owner = owner();
        int position = getBindingAdapterPosition();
        if (owner != null && position != RecyclerView.NO_POSITION && owner.listFragment != null) {
            owner.listFragment.onItemChanged(position, event);
        }
    }
}
