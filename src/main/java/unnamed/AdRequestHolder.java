/*
 * Wraps one zzhdr request object; the int constructor argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhdr;

public final class AdRequestHolder {
    public final zzhdr request;

    public AdRequestHolder(zzhdr request, int i) {
        this.request = request;
    }
}
