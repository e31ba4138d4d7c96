/*
 * Routes animation lifecycle events to an owner whose type depends on an integer mode fixed at
 * construction. Modes 0 and 1 treat the owner as a RouteControllerDialog, and any other mode
 * treats it as a WebActivity. When a mode-0 animation ends, the dialog animation is finished. When
 * a mode-1 animation starts, the overlay items are stamped and a fade is scheduled. When an
 * animation in any other mode ends, the web progress bar is updated and the animation is reset.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.mediarouter.app.OverlayListView;

import it.selvitia.util.web.WebActivity;

import java.util.ArrayList;

public final class AnimationCallback implements Animation.AnimationListener {
    /**
     * The mode picks the behaviour, and the owner must be of the type that mode expects, or the
     * casts below throw ClassCastException.
     */
    public final int mode;
    public final Object owner;

    public AnimationCallback(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                ((RouteControllerDialog) owner).finishAnimation(true);
                break;
            case 1:
                break;
            default:
                WebActivity webActivity = (WebActivity) owner;
                // The progress bar's visibility changes only once the page has stopped loading, so
                // an animation that ends mid-load leaves the bar as it is.
                if (!webActivity.pageLoading) {
                    webActivity.progressBar.setVisibility(4);
                }
                // Resetting lets the same Animation instance be started again later.
                animation.reset();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                break;
            case 1:
                RouteControllerDialog dialog = (RouteControllerDialog) owner;
                OverlayListView overlayListView = dialog.overlayList;
                ArrayList items = overlayListView.a;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    OverlayItem item = (OverlayItem) items.get(i);
                    // The started flag stops an item that is already animating from having its
                    // start time moved when a later animation starts.
                    if (!item.started) {
                        item.startTime = overlayListView.getDrawingTime();
                        item.started = true;
                    }
                }
                // The fade runnable runs on the overlay list after the dialog's own delay, so it
                // starts only after the start times above are set.
                dialog.overlayList.postDelayed(dialog.fadeRunnable, dialog.fadeDelay);
                break;
            default:
                break;
        }
    }

    private final void ignoreFirstEnd(Animation animation) {
    }

    private final void ignoreFirstRepeat(Animation animation) {
    }

    private final void ignoreFirstStart(Animation animation) {
    }

    private final void ignoreSecondEnd(Animation animation) {
    }

    private final void ignoreSecondRepeat(Animation animation) {
    }

    private final void ignoreSecondStart(Animation animation) {
    }
}
