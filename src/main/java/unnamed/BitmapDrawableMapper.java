/*
 * Converts a decoded Bitmap into a zzblw value by wrapping it in a BitmapDrawable tied to the
 * system Resources and pairing it with the stored URI, scale, width and height.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzblw;
import com.google.android.gms.internal.ads.zzgti;

public final class BitmapDrawableMapper implements zzgti {
    public final String uriString;
    public final double scale;
    public final int width;
    public final int height;

    public BitmapDrawableMapper(String uriString, double scale, int width, int height) {
        this.uriString = uriString;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object input) {
        // The input must be a Bitmap or the cast throws ClassCastException, and the URI string is
        // parsed again on every call rather than once.
        Bitmap bitmap = (Bitmap)input;
        return new zzblw(new BitmapDrawable(Resources.getSystem(), bitmap), Uri.parse(this.uriString), this.scale, this.width, this.height, null);
    }
}
