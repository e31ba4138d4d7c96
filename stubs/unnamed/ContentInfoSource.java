/** Stand-in: AndroidX/Material internals: content committed by a keyboard: its URI, description and link, the permission to read it, and the platform object it wraps (null when none). */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by a keyboard: its URI, description and link, the permission to read it, and
 * the platform object it wraps (null when none).
 */
public interface ContentInfoSource {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
}
