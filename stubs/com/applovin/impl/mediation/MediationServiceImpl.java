// Stand-in for com.applovin.impl.mediation.MediationServiceImpl (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static class b {
        public static void a(b listener, com.applovin.mediation.MaxAd ad) {}
    }
}
