/*
 * Click callback shared by two icons and chosen by index: it reapplies the stored state to the
 * matching icon view and passes that view's current content description.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconClickListener implements IconCallback {
    public final int index;
    public final IconLayout owner;

    public EndIconClickListener(IconLayout owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // unnamed.IconCallback
    public final void onClick() {
        int i = this.index;
        IconLayout owner = this.owner;
        switch (i) {
            case 0:
                CheckableImageButton checkableImageButton = owner.firstIconView;
                IconUtils.applyState(checkableImageButton, owner.firstIconState, checkableImageButton.getContentDescription());
                break;
            // Every nonzero index lands here, so for example both 1 and 5 act on the second icon.
            default:
                CheckableImageButton checkableImageButton2 = owner.secondIconView;
                IconUtils.applyState(checkableImageButton2, owner.secondIconState, checkableImageButton2.getContentDescription());
                break;
        }
    }
}
