/*
 * Drives an ImageView through ViewIconHelper, showing one of three prebuilt IconState values
 * chosen from the enabled and selected flags; a change to either flag recomputes the icon with the
 * same rule, in which disabled wins over selected.
 */
package unnamed;

import android.widget.ImageView;

import it.selvitia.midi.R;

public final class ToggleImageButton implements DialogInterface2 {

    public final ViewIconHelper imageHelper;

    public final IconState enabledIcon;
    public final IconState disabledIcon;
    public final IconState selectedIcon;

    public boolean enabled;
    public boolean selected;

    public InputCallback listener;

    public ToggleImageButton(ImageView view,
                             int colorTint,
                             int colorSelectedBackground,
                             int drawable) {
        imageHelper = new ViewIconHelper(
                view,
                new BandwidthMeter(6, this),
                null);

        enabledIcon = new IconState(colorTint, 0, drawable, true);
        disabledIcon = new IconState(colorTint, R.color.navigation_icon_disabled, 0, false);
        selectedIcon = new IconState(colorTint, colorSelectedBackground, drawable, true);

        // enabled starts false, so this call passes the no-change check and applies the first
        // icon.
        setEnabled(true);
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility goes straight to the wrapped view; the stored flags and icon stay as they
        // are.
        imageHelper.view.setVisibility(visibility);
    }

    @Override
    public DialogInterface2 setListener(InputCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled)
            return;

        this.enabled = enabled;

        IconState selectedIcon = enabled
                ? ((selected) ? this.selectedIcon : enabledIcon)
                : disabledIcon;
        imageHelper.setIcon(selectedIcon);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selecting while disabled records the flag but keeps the disabled icon; a later
        // setEnabled(true) then shows selectedIcon.
        if (this.selected == selected)
            return;

        this.selected = selected;

        IconState selectedIcon = enabled
                ? ((selected) ? this.selectedIcon : enabledIcon)
                : disabledIcon;
        imageHelper.setIcon(selectedIcon);
    }
}
