/*
 * Scroll listener for a ListPopup's list. When a touch scroll starts (state 1,
 * SCROLL_STATE_TOUCH_SCROLL), the window's input method mode is not 2 (INPUT_METHOD_NOT_NEEDED)
 * and the window has content, it runs the popup's showRunnable at once. onScroll does nothing.
 */
package unnamed;

import android.widget.AbsListView;

public final class PopupScrollListener implements AbsListView.OnScrollListener {

    public final ListPopup popup;

    public PopupScrollListener(ListPopup listPopup) {
        this.popup = listPopup;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        if (i != 1 || this.popup.popupWindow.getInputMethodMode() == 2 || this.popup.popupWindow.getContentView() == null) {
            return;
        }
        ListPopup listPopup = this.popup;
        // Removing the queued callback before the direct run stops the same runnable from running
        // a second time later from the handler.
        listPopup.handler.removeCallbacks(listPopup.showRunnable);
        listPopup.showRunnable.run();
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
