package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Click on the image shown in the banner slot in place of an ad: it offers the no-ads purchase.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final Activity activity;

    public ImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NoAdsBillingManager manager = NoAdsBillingManager.instance;
        if (manager != null) {
            manager.launchPurchaseFlow(activity);
        }
    }
}
