// Stand-in for com.google.android.gms.common.api.Api (Google Play services base, play-services-base, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api;

public final class Api {

    /** Any client of a Google Play services API. */
    public interface AnyClient {
    }
}
