package it.selvitia.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import it.selvitia.midi.R;

import unnamed.DebugFlags;

/**
 * The app's own full-screen ad, shown in place of an interstitial when none could be loaded for
 * lack of network. The intent gives its theme, its layout and the in-app purchase address that its
 * remove-ads button opens; the close button ends it.
 */
public class InterstitialCustom extends Activity {

    public static final String EXTRA_THEME_ID = "it.selvitia.ads.interstitial.themeId";
    public static final String EXTRA_CONTENT_VIEW_ID = "it.selvitia.ads.interstitial.contentViewId";
    public static final String EXTRA_BILLING_URL = "it.selvitia.ads.interstitial.billingUrl";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int themeId = intent.getIntExtra(EXTRA_THEME_ID, 0);
        if (themeId != 0)
            setTheme(themeId);
        super.onCreate(savedInstanceState);
        setContentView(intent.getIntExtra(EXTRA_CONTENT_VIEW_ID, R.layout.interstitial_custom));

        View close = findViewById(R.id.interstitial_close);
        if (close != null)
            close.setOnClickListener(v -> finish());

        View removeAds = findViewById(R.id.interstitial_remove_ads);
        String billingUrl = intent.getStringExtra(EXTRA_BILLING_URL);
        if (removeAds != null) {
            if (billingUrl == null) {
                removeAds.setVisibility(View.GONE);
            } else {
                removeAds.setOnClickListener(v -> {
                    Intent purchase = new Intent(Intent.ACTION_VIEW, Uri.parse(billingUrl));
                    purchase.setPackage(getPackageName());
                    try {
                        startActivity(purchase);
                    } catch (ActivityNotFoundException e) {
                        if (DebugFlags.enabled)
                            Log.w("InterstitialCustom", "No activity for " + billingUrl, e);
                    }
                    finish();
                });
            }
        }
    }
}
