/** Stand-in: AndroidX/Material internals: a toolbar and the menu view it shows its actions in (null until the menu is first shown). */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

/**
 * A toolbar and the menu view it shows its actions in (null until the menu is first shown).
 */
public final class ToolbarHolder {
    public ActionMenuView menuView;
}
