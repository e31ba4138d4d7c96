/** Stand-in: AndroidX/Material internals: content committed by a keyboard, held as plain values (before API 25). */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by a keyboard, held as plain values (before API 25).
 */
public class ContentInfoLegacy implements ContentInfoSource {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    /** No permission to request before API 25. */
    @Override
    public void requestPermission() {
    }

    /** No platform object before API 25. */
    @Override
    public Object unwrap() {
        return null;
    }
}
