/** Stand-in: AndroidX/Material internals: content builder for API 31 and up. */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Content builder for API 31 and up.
 */
public class PlatformContentInfoBuilder implements ContentInfoBuilder {
    public final ContentInfoCompat.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        // This stub wraps ContentInfoCompat.Builder; the AndroidX API 31 builder wraps the
        // platform ContentInfo.Builder instead.
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
