// Stand-in for com.google.android.gms.ads.VersionInfo (Google Mobile Ads SDK (play-services-ads) class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.ads;

public class VersionInfo {
    public VersionInfo() {}
    public VersionInfo(int a0, int a1, int a2) {}
}
