/*
 * Native ad for AdMob; `destroy` only delegates to the shared native teardown.
 */
package it.selvitia.ads.admob;

import it.selvitia.ads.AdsNative;

public class AdMobNative extends AdsNative {

    @Override
    public final void destroy() {
        super.destroy();
    }
}
