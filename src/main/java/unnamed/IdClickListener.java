package unnamed;

import android.app.Activity;
import android.view.View;

import it.selvitia.midi.soundfont.SoundFontListFragment;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

/**
 * Click listener whose behaviour is chosen by id; target is the object the id acts on.
 */
public final class IdClickListener implements View.OnClickListener {

    public final int id;
    public final Object target;

    public IdClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            // Cancel buttons and the countdown background: the dialog closes once its activity can
            // take it, with no result.
            case 5:
            case 7:
            case 8:
            case 11:
                ((XAppCompatDialogFragment) target).runWhenActivityReady(null);
                break;
            // The no-ads purchase button of the consent screen.
            case 10:
                NoAdsBillingManager.instance.launchPurchaseFlow((Activity) target);
                break;
            // The surface button opens the context menu its fragment registered on it.
            case 16:
                v.showContextMenu();
                break;
            // The app bar action button of the soundfont list saves the list on screen.
            case 22:
                ((SoundFontListFragment) target).saveChanges();
                break;
            default:
                break;
        }
    }
}
