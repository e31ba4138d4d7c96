/** Stand-in: AndroidX/Material internals: keeps an icon button of a text field and the field's layout, so the icon's state can be refreshed. */
package unnamed;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Keeps an icon button of a text field and the field's layout, so the icon's state can be refreshed.
 */
public class IconButtonController {
    public CheckableImageButton iconButton;
    public View parentLayout;
}
