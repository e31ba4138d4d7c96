// Stand-in for com.facebook.ads.internal.api.AdComponentViewParentApi (Facebook Audience Network class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.facebook.ads.internal.api;

public interface AdComponentViewParentApi {
}
