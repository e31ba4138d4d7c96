/*
 * Supplies a view's outline from the ClipPathHelper's path, which is read each time the outline is
 * requested. An empty path leaves the outline untouched.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PathOutlineProvider extends ViewOutlineProvider {

    public final ClipPathHelper source;

    public PathOutlineProvider(ClipPathHelper source) {
        this.source = source;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Path path = source.path;
        if (!path.isEmpty()) {
            outline.setPath(path);
        }
    }
}
