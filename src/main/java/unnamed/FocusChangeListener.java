/*
 * Routes focus changes by kind. Kind 0 re-animates a FocusIconDelegate using its shouldShowIcon
 * result. Any other kind stores the focus on a ToggleIconDelegate and refreshes it, and on focus
 * loss also unchecks it and clears stale.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final IconDelegate target;

    public FocusChangeListener(IconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        IconDelegate target = this.target;
        switch (kind) {
            case 0:
                // target must be the delegate type that matches kind, or the cast throws
                // ClassCastException.
                FocusIconDelegate owner = (FocusIconDelegate) target;
                owner.animateIcon(owner.shouldShowIcon());
                return;
            default:
                ToggleIconDelegate holder = (ToggleIconDelegate) target;
                holder.hasFocus = hasFocus;
                holder.refreshState();
                if (!hasFocus) {
                    holder.setChecked(false);
                    holder.stale = false;
                }
                return;
        }
    }
}
