/*
 * Lets a drag that starts on a view carry on into a popup's list. While not forwarding, onTouch
 * arms tap and long-press runnables on touch down and, once a move leaves the view's bounds plus
 * the touch slop, asks the subclass through onForwardStarted whether to begin. While forwarding,
 * each event is copied into the list's coordinates and handed to it until the list stops consuming
 * events or the gesture ends, after which dismissPopup runs. Subclasses supply the popup and the
 * start decision.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
      public final View view;
      public final int tapTimeout;
      public ForwardingPressRunnable pendingTapRunnable;
      public ForwardingPressRunnable longPressRunnable;
      public final int longPressTimeout;
      public final float touchSlop;
      public boolean forwarding;
      public int activePointerId;
      public final int[] location = new int[2];

      public PopupForwardingListener(View src) {
            this.view = src;
            src.setLongClickable(true);
            src.addOnAttachStateChangeListener(this);
            this.touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
            this.tapTimeout = ViewConfiguration.getTapTimeout();
            // Delay halfway between the tap and long-press timeouts: with 100 and 500 it is 300.
            this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
      }

      public abstract DropDownPopup getPopup();

      public abstract boolean onForwardStarted();

      /**
       * Returning true ends forwarding in onTouch; an override that returns false keeps it going.
       */
      public boolean dismissPopup() {
            final DropDownPopup popup = getPopup();

            if (popup != null && popup.isShowing()) {
                  popup.dismiss();
            }

            return true;
      }

      /**
       * Removes whichever runnables have been created; removing one that is not posted is
       * harmless.
       */
      public final void cancelPending() {
            View src = this.view;
            if (this.longPressRunnable != null) {
                  src.removeCallbacks(this.longPressRunnable);
            }

            if (this.pendingTapRunnable != null) {
                  src.removeCallbacks(this.pendingTapRunnable);
            }
      }

      public final boolean onTouch(View view, MotionEvent event) {
            boolean wasForwarding = this.forwarding;
            boolean forcedEnd;
            if (wasForwarding) {
                  boolean keepForwarding = false;
                  DropDownPopup popup = this.getPopup();
                  if (popup != null && (popup.isShowing())) {
                        DropDownListView list = popup.getListView();
                        if (list != null && list.isShown()) {
                              // A history-free copy is shifted so the original event is untouched;
                              // it is recycled right after use.
                              MotionEvent eventCopy = MotionEvent.obtainNoHistory(event);
                              int[] src = this.location;
                              this.view.getLocationOnScreen(src);
                              // Moves from view coordinates to screen and then to list
                              // coordinates: view at (100, 200), list at (120, 500) and touch at
                              // (10, 10) give (-10, -290).
                              eventCopy.offsetLocation((float) src[0], (float) src[1]);
                              list.getLocationOnScreen(src);
                              eventCopy.offsetLocation((float) (-src[0]), (float) (-src[1]));
                              boolean handled = list.onForwardedEvent(eventCopy, this.activePointerId);
                              eventCopy.recycle();
                              int action = event.getActionMasked();
                              // Actions 1 and 3 are up and cancel, which end forwarding even when
                              // the list handled them.
                              keepForwarding = handled && action != 1 && action != 3;
                        }
                  }
                  // Keep forwarding while the list consumes the events, otherwise dismiss the popup
                  forcedEnd = keepForwarding || !this.dismissPopup();
            } else {
                  if (this.view.isEnabled()) {
                        int action = event.getActionMasked();
                        boolean started;
                        switch (action) {
                              case 0:
                                    // The pointer of this down event is the one tracked by later
                                    // moves and by forwarding.
                                    this.activePointerId = event.getPointerId(0);
                                    if (this.pendingTapRunnable == null) {
                                          this.pendingTapRunnable = new ForwardingPressRunnable(this, 0);
                                    }
                                    // Both runnables are created once and reused; each down
                                    // reposts them, and up, cancel or leaving the bounds removes
                                    // them.
                                    this.view.postDelayed(this.pendingTapRunnable, (long) this.tapTimeout);
                                    if (this.longPressRunnable == null) {
                                          this.longPressRunnable = new ForwardingPressRunnable(this, 1);
                                    }
                                    this.view.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                                    started = false;
                                    break;
                              case 1:
                              case 3:
                                    this.cancelPending();
                                    started = false;
                                    break;
                              case 2:
                                    started = false;
                                    int activeIndex = event.findPointerIndex(this.activePointerId);
                                    if (activeIndex >= 0) {
                                          float x = event.getX(activeIndex);
                                          float y = event.getY(activeIndex);
                                          // The bounds are the view's own size widened by
                                          // touchSlop on each side, in view-local coordinates.
                                          boolean inside = x >= -this.touchSlop && y >= -this.touchSlop && x < (float) (this.view.getRight() - this.view.getLeft()) + this.touchSlop && y < (float) (this.view.getBottom() - this.view.getTop()) + this.touchSlop;
                                          if (!inside) {
                                                this.cancelPending();
                                                // Keeps parents from taking over the gesture once it
                                                // has left the view.
                                                this.view.getParent().requestDisallowInterceptTouchEvent(true);
                                                started = this.onForwardStarted();
                                          }
                                    }
                                    break;
                              default:
                                    started = false;
                        }
                        forcedEnd = started;
                  } else {
                        forcedEnd = false;
                  }
                  // When forwarding begins, a synthetic cancel event is sent so the view drops its
                  // own press handling.
                  if (forcedEnd) {
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, (float) 0, (float) 0, 0);
                        this.view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                  }
            }
            this.forwarding = forcedEnd;
            // The event that ends forwarding is still reported as consumed, since wasForwarding
            // was true.
            return forcedEnd || wasForwarding;
      }

      public final void onViewAttachedToWindow(View view) {
      }

      public final void onViewDetachedFromWindow(View view) {
            // Resets forwarding and the tracked pointer, and removes the pending tap runnable.
            this.forwarding = false;
            this.activePointerId = -1;
            if (this.pendingTapRunnable != null) {
                  this.view.removeCallbacks(this.pendingTapRunnable);
            }
      }
}
