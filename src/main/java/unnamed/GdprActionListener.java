/*
 * Handles clicks on the ads consent screen; action 0 asks the purchase view model to start the
 * no-ads purchase flow from the screen.
 */
package unnamed;

import android.view.View;

import it.selvitia.cmp.CmpGdprScreen;

/**
 * Actions of the ads consent screen: 0 starts the no-ads purchase.
 */
public final class GdprActionListener implements View.OnClickListener {

    public final CmpGdprScreen screen;
    public final int action;
    public final PurchaseViewModel purchases;

    public GdprActionListener(CmpGdprScreen screen, int action, PurchaseViewModel purchases) {
        this.screen = screen;
        this.action = action;
        this.purchases = purchases;
    }

    @Override
    public void onClick(View view) {
        // Only action 0 has a branch, so a click with any other action value does nothing.
        switch (action) {
            case 0:
                purchases.conditionallyLaunchPurchaseFlow(screen);
                break;
        }
    }
}
