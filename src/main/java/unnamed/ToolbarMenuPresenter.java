/*
 * Lets a toolbar show one menu item's action view in place of its other children. Expanding adds
 * toolbar.h and the item's action view, then moves every other child except toolbar.a into
 * toolbar.E. Collapsing removes those views and puts the saved children back. menuItem holds the
 * one expanded item. initForMenu and updateMenuView collapse it when the menu is replaced or no
 * longer contains it. The remaining callbacks return fixed values or do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuItemPresenter {
    public final Toolbar toolbar;
    public ToolbarMenu menu;
    public ToolbarMenuItem menuItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, ToolbarMenu newMenu) {
        ToolbarMenu previousMenu = this.menu;
        // Before the new menu is stored, the previous menu is asked to collapse the item expanded
        // in it.
        if (previousMenu != null) {
            ToolbarMenuItem expandedItem = this.menuItem;
            if (expandedItem != null) {
                previousMenu.collapseItemActionView(expandedItem);
            }
        }
        this.menu = newMenu;
    }

    @Override
    public final void updateMenuView() {
        // Collapses the expanded item unless the current menu still holds that same object. With
        // no menu, it always collapses.
        if (this.menuItem != null) {
            ToolbarMenu currentMenu = this.menu;
            if (currentMenu != null) {
                int size = currentMenu.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.menuItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.menuItem);
        }
    }

    @Override
    public final boolean onSubMenuSelected(ToolbarSubMenu subMenu) {
        return false;
    }

    @Override
    public final void onCloseMenu(ToolbarMenu closedMenu, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(ToolbarMenuItem item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.i;
        if (view instanceof ActionViewCollapsible) {
            ((ActionViewCollapsible) view).onActionViewCollapsed();
        }
        // Drops both added views; clearing toolbar.i afterwards means later checks see no action
        // view.
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        ArrayList arrayList = toolbar.E;
        // Re-adds the saved children from last to first. Expand saved them while walking from the
        // last child down, so this restores their original order, after which the list is emptied.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        // Clearing menuItem stops updateMenuView from collapsing again.
        this.menuItem = null;
        toolbar.requestLayout();
        // Marks the item collapsed and notifies its menu, mirroring the same two steps at the end
        // of expand.
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean expandItemActionView(ToolbarMenuItem item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // A view can have only one parent, so toolbar.h is removed from any other ViewGroup before
        // it is added here.
        ViewParent parent = toolbar.h.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        // The item must have an action view; a null one throws at getParent below.
        View actionView = item.getActionView();
        toolbar.i = actionView;
        this.menuItem = item;
        ViewParent actionParent = actionView.getParent();
        if (actionParent != toolbar) {
            if (actionParent instanceof ViewGroup) {
                ((ViewGroup) actionParent).removeView(toolbar.i);
            }
            ToolbarLayoutParams layoutParams = Toolbar.h();
            // Keeps the vertical gravity bits of toolbar.n (mask 112) and adds Gravity.START
            // (8388611).
            layoutParams.gravity = (toolbar.n & 112) | 8388611;
            // viewType 2 marks views that survive the sweep below.
            layoutParams.viewType = 2;
            toolbar.i.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.i);
        }
        // Walks from the last child to the first so that removeViewAt does not shift indices still
        // to be visited. Views with viewType 2 and toolbar.a stay, and every other child moves
        // into toolbar.E for collapse to restore.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childCount);
                toolbar.E.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View view = toolbar.i;
        if (view instanceof ActionViewCollapsible) {
            ((ActionViewCollapsible) view).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }
}
