/*
 * Handles an incoming link that asks to buy an item, then closes at once. The link must have the
 * app's own package name as host and exactly two path segments, "in-app-purchase" followed by the
 * item id. Only the no-ads item starts the purchase flow through the shared billing manager; any
 * other input is logged or dropped. Exceptions are reported rather than thrown, and the activity
 * finishes in every case.
 */
package it.selvitia.util.googleplay.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

import unnamed.DebugFlags;
import unnamed.ErrorReporter;
import unnamed.NoAdsBillingManager;
import unnamed.PackageUtils;

public class BillingInAppActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            NoAdsBillingManager billingManager;

            Intent intent = getIntent();
            Uri data = intent.getData();
            if (DebugFlags.enabled)
                Log.i("BillingClient.InApp", "Billing intent received: " + intent);
            billingManager = NoAdsBillingManager.instance;
            // With no billing manager instance nothing can be bought; this return still passes
            // through the finally block, so the activity closes.
            if (billingManager == null) {
                return;
            }

            // Ignore the request when installed from the Amazon Appstore, unless debugging
            if (!DebugFlags.enabled && "com.amazon.venezia".equals(PackageUtils.getInstallerPackageName(BillingInAppActivity.this)))
                return;

            // Handle incoming requests
            if (data == null || !getApplicationContext().getPackageName().equals(data.getHost())) {
                Log.w("BillingClient.InApp", "Unrecognized scheme or host");
                return;
            }

            List<String> pathSegments = data.getPathSegments();

            if (pathSegments.size() != 2 || !"in-app-purchase".equals(pathSegments.get(0))) {
                Log.w("BillingClient.InApp", "Unrecognized path");
                return;
            }

            String selectedItemId = pathSegments.get(1);

            if (DebugFlags.enabled)
                Log.i("BillingClient.InApp", "Starting purchase of item: " + selectedItemId);
            if ("it.selvitia.midi.noads".equals(selectedItemId))
                billingManager.launchPurchaseFlow(this);
            else if (DebugFlags.enabled)
                Log.w("BillingClient.InApp", "Unrecognized item, should be it.selvitia.midi.noads");
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            // Runs after every early return and after a reported exception, so this screen never
            // stays open.
            finish();
        }
    }
}
