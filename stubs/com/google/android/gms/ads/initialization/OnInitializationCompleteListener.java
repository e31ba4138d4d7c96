// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads SDK (play-services-ads), not served by any registry).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
