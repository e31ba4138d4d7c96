// Stand-in for com.applovin.adview.AppLovinFullscreenActivity (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void e(com.applovin.adview.AppLovinFullscreenActivity a0, Long a1) {}
    public static void f(com.applovin.adview.AppLovinFullscreenActivity a0, com.applovin.impl.p2 a1) {}
}
