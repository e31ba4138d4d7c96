/** Stand-in: AndroidX/Material internals: watches the system bars of a window through a detector view: the last system bar insets seen (with and without visibility) and the registrations told about changes. */
package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

/**
 * Watches the system bars of a window through a detector view: the last system bar insets seen
 * (with and without visibility) and the registrations told about changes.
 */
public final class ItemHolder {

    /**
     * The registrations told about inset changes.
     */
    public final ArrayList children = new ArrayList();

    /**
     * The same list as {@link #children}.
     */
    public final ArrayList registrations = children;

    public Insets insets = Insets.NONE;
    public Insets insetsIgnoringVisibility = Insets.NONE;
}
