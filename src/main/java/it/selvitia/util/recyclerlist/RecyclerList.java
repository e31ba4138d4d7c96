package it.selvitia.util.recyclerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerListAdapter;

/**
 * The RecyclerView of a RecyclerListFragment. Touches can be turned off while the list waits for
 * a change to complete.
 */
public class RecyclerList extends RecyclerView {

    /**
     * The holder of an item view, as given by {@link #getItemInfo(View)}.
     */
    public static final class ItemInfo {
        public final ViewHolder holder;

        public ItemInfo(ViewHolder holder) {
            this.holder = holder;
        }
    }

    public boolean listTouchDisabled;

    public RecyclerList(Context context) {
        super(context);
    }

    public RecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @return the holder of the given item view; holder is null when the view is not an item of
     * a RecyclerView
     */
    public static ItemInfo getItemInfo(View view) {
        ViewParent parent = view.getParent();
        ViewHolder holder = parent instanceof RecyclerView ? ((RecyclerView) parent).getChildViewHolder(view) : null;
        return new ItemInfo(holder);
    }

    public final RecyclerListAdapter getRecyclerListAdapter() {
        Adapter adapter = getAdapter();
        return adapter instanceof RecyclerListAdapter.ListAdapter ? ((RecyclerListAdapter.ListAdapter) adapter).owner : null;
    }

    public final void setListTouchDisabled(boolean disabled) {
        this.listTouchDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While disabled the list takes every touch, so its items get none.
        return listTouchDisabled || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return listTouchDisabled || super.onTouchEvent(e);
    }
}
