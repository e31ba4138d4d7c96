/*
 * Runnable that performs one of two jobs on a shared WindowDelegate, picked by action. Action 0
 * closes the panels recorded in pendingFlags and clears the popup state. Any other value shows the
 * popup window and fades its content in when it can.
 */
package unnamed;

import android.view.View;

public final class PopupShowTask implements Runnable
{
    public final int action;
    public final WindowDelegate delegate;
    
    public PopupShowTask(final WindowDelegate delegate, final int action) {
        this.action = action;
        this.delegate = delegate;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        final WindowDelegate delegate = this.delegate;
        switch (action) {
            default: {
                delegate.popupWindow.showAtLocation(delegate.popupContent, 55, 0, 0);
                // Any running animation is cancelled first, so it cannot keep changing alpha after
                // this show.
                final PropertyAnimatorCompat currentAnimation = delegate.currentAnimation;
                if (currentAnimation != null) {
                    currentAnimation.cancel();
                }
                // Without enter animation, without an anchor, or with an anchor not yet laid out,
                // the content appears at full opacity at once.
                if (!delegate.animateEnter || delegate.anchorTarget == null || !delegate.anchorTarget.isLaidOut()) {
                    delegate.popupContent.setAlpha(1.0f);
                    delegate.popupContent.setVisibility(View.VISIBLE);
                    return;
                }
                delegate.popupContent.setAlpha(0.0f);
                final PropertyAnimatorCompat alpha = ViewAnimations.animate(delegate.popupContent);
                alpha.alpha(1.0f);
                (delegate.currentAnimation = alpha).setListener(new PopupAnimationListener(0, this));
                break;
            }
            case 0: {
                // Each flag bit closes its own panel; for example, pendingFlags 0x1001 closes
                // panels 0 and 108. All flags are then cleared.
                if ((delegate.pendingFlags & 0x1) != 0x0) {
                    delegate.closePanel(0);
                }
                if ((delegate.pendingFlags & 0x1000) != 0x0) {
                    delegate.closePanel(108);
                }
                delegate.popupShowing = false;
                delegate.pendingFlags = 0;
            }
        }
    }
}
