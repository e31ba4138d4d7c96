// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    public String getDescription() {return null;}
    public int getLatency() {return 0;}
}
