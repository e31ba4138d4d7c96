/** Stand-in: AndroidX/Material internals: builds the content handed to a view's receiver. */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the content handed to a view's receiver.
 */
public interface ContentInfoBuilder {

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
