/*
 * Reserves space after each RecyclerView child for a divider drawable taken from the theme, then
 * paints that drawable into the space. The constructor reads the list-divider attribute once and
 * sets orientation to 1. getItemOffsets and onDraw both branch on that orientation and use the
 * drawable's intrinsic size, so the gap they reserve and the strip they paint match. If the theme
 * gives no drawable, no space is reserved and nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public final Drawable divider;
    public final int orientation;
    /**
     * Reused by every onDraw pass to receive each child's decorated bounds, so no Rect is
     * allocated per child.
     */
    public final Rect bounds = new Rect();

    public DividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        if (divider == null) {
            Log.w("DividerItem",
                    "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle();
        orientation = 1;
    }

    @Override
    public void getItemOffsets(Rect r, View v, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            // With no drawable, offsets are zeroed to match onDraw, which then returns without
            // drawing.
            r.set(0, 0, 0, 0);
            return;
        }
        if (orientation == 1) {
            // Vertical case: the gap sits below each item, including the last one. For example, a
            // drawable height of 2 adds 2 px under every child.
            r.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            r.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == 1) {
            int top;
            int bottom;
            c.save();
            // With clip-to-padding, the dividers span only the padded content width and are
            // clipped out of the padding. The save/restore pair undoes this clip afterwards.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Following translationY keeps the divider attached to an animating child. The
                // drawable fills the last intrinsic-height pixels of the decorated bounds, which
                // is the gap from getItemOffsets. For example, bottom 200, translationY 10.4 and
                // height 2 give a divider from 208 to 210.
                bottom = bounds.bottom + Math.round(child.getTranslationY());
                top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // Restores the canvas so the clip does not affect drawing that follows.
            c.restore();
        } else {
            int top;
            int bottom;
            c.save();
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                final int l = bounds.right;
                final int r = l + Math.round(child.getTranslationX());
                // Horizontal case: the divider covers the intrinsic-width pixels to the left of
                // the child's decorated right edge, shifted by translationX.
                final int h = r - divider.getIntrinsicWidth();
                divider.setBounds(h, top, r, bottom);
                divider.draw(c);
            }
            c.restore();
        }
    }
}
