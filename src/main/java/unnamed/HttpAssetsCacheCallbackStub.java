/*
 * Subclass of zzbrn that passes the IHttpAssetsCacheCallback descriptor string to its superclass
 * and keeps a zzcgd callback; the HttpAssetsCacheLoader argument is not stored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbrn;
import com.google.android.gms.internal.ads.zzcgd;

public final class HttpAssetsCacheCallbackStub extends zzbrn {

    public HttpAssetsCacheCallbackStub(HttpAssetsCacheLoader methodChannel, zzcgd callback) {
        super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
        this.callback = callback;
    }

    public final zzcgd callback;
}
