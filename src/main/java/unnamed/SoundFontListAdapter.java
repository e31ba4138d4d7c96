/*
 * Shows the loaded SoundFonts as rows that can be reordered by dragging, each row with a volume
 * slider. The constructor gives the fragment a touch callback that moves items in the inherited
 * item list, marks it modified and tells the fragment the positions. Each row's slider reports its
 * moves and its final value to the fragment by the row's current position. removeItem changes only
 * the list and the modified flag, while notifyListChanged and selectAll redraw the rows.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import it.selvitia.midi.soundfont.SoundFontListFragment;

import java.util.ArrayList;

/**
 * Adapter of the SoundFont list: {@link SoundFontEntry} items, each with its name, presets and a
 * volume slider whose moves reach the fragment as {@link VolumeEvent}s. Items can be selected in
 * an action mode.
 */
public final class SoundFontListAdapter extends RecyclerSelectionMode {
    /**
     * Upper end of each row's slider, so a configured volume is shown as progress from 0 to 200.
     */
    public static final int MAX_VOLUME = 200;

    public final SoundFontListFragment listFragmentOwner;

    public static final class Holder extends BaseViewHolder {
        public final TextView name;
        public final TextView info;
        public final SeekBar volume;

        public Holder(LinearLayout view, TextView name, TextView info, SeekBar volume) {
            super(view);
            this.name = name;
            this.info = info;
            this.volume = volume;
        }
    }

    public SoundFontListAdapter(SoundFontListFragment fragment) {
        super(fragment.requireContext(), false, 0, 0, 0);
        this.listFragmentOwner = fragment;
        // Items are reordered by dragging them after a long press; the list order is the priority
        // order of the SoundFonts.
        fragment.attachTouchCallback(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getBindingAdapterPosition();
                int to = target.getBindingAdapterPosition();
                // A holder being removed or not laid out reports NO_POSITION, and the move is
                // refused then, as it is while the action mode is open.
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || actionMode != null)
                    return false;
                // Remove then insert moves one item: from 0 to 2 in [A, B, C] gives [B, C], then
                // [B, C, A].
                items.add(to, items.remove(from));
                modified = true;
                adapter.notifyItemMoved(from, to);
                listFragmentOwner.onItemMoved(from, to);
                return true;
            }

            // The callback is given no swipe directions, so swiping is off.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // While an item is dragged a long click does not start the action mode.
                selectionState.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return actionMode == null;
            }
        });
    }

    /**
     * Removes and returns the item at index.
     */
    public final Object removeItem(int index) {
        // The row is not redrawn here; a notify such as notifyListChanged must follow for the view
        // to match the list.
        Object item = items.remove(index);
        modified = true;
        return item;
    }

    /**
     * Shows the items again after a change of the list.
     */
    public final void notifyListChanged() {
        adapter.notifyDataSetChanged();
        if (listFragment != null)
            listFragment.updateEmptyView();
    }

    /**
     * Selects every item, starting the action mode if needed.
     */
    public final void selectAll() {
        for (int i = 0; i < getItemCount(); i++)
            setSelected(i, true, false);
        // One notify after the loop redraws every row, and bindItem then marks each row activated
        // from selectedPositions.
        adapter.notifyDataSetChanged();
        // A new action mode starts only if none is open and at least one position is selected; an
        // open one is only updated.
        if (actionMode == null && !selectedPositions.isEmpty())
            startActionMode();
        else if (listFragment != null)
            listFragment.updateActionMode();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp in pixels: at density 2 the sides get 32 px, and the top and bottom get 16 px
        // each.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        TextView info = new TextView(context);
        SeekBar volume = new SeekBar(context);
        volume.setMax(MAX_VOLUME);
        layout.addView(name);
        layout.addView(info);
        layout.addView(volume, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Holder holder = new Holder(layout, name, info, volume);
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int position = holder.getBindingAdapterPosition();
                // bindItem's setProgress can also call this with fromUser false, so only the
                // user's moves are sent and a stored volume is not reported as a change.
                if (fromUser && position != RecyclerView.NO_POSITION)
                    listFragmentOwner.onItemChanged(position, new VolumeEvent(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the touch ends, the final progress is sent once more as an IntValue, after
                // the VolumeEvents sent during the drag.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    listFragmentOwner.onItemChanged(position, new IntValue(seekBar.getProgress()));
            }
        });
        return holder;
    }

    @Override
    public final int bindItem(BaseViewHolder baseHolder, int position) {
        Holder holder = (Holder) baseHolder;
        SoundFontEntry entry = (SoundFontEntry) getItem(position);
        holder.name.setText(entry.getName());
        holder.info.setText(entry.presetGroup != null ? entry.presetGroup.getTitle() : null);
        holder.volume.setProgress(entry.configuration.volume);
        // Set on every bind because a recycled view keeps the state of the row it showed last.
        holder.itemView.setActivated(selectedPositions.contains(position));
        // clickable, long-clickable, selectable
        return 1 | 2 | 256;
    }

}
