package unnamed;

import android.view.View;

import it.selvitia.midi.dialog.NumberInputDialog;

/**
 * Buttons of the number input dialog: 0 OK sends the value and closes, 1 Set sends the value and
 * keeps the dialog open, 2 Cancel closes without sending.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final NumberInputDialog dialog;
    public final int button;

    public ButtonClickListener(NumberInputDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        switch (button) {
            case 0:
                dialog.sendResult();
                dialog.runWhenActivityReady(null);
                break;
            case 1:
                dialog.sendResult();
                break;
            default:
                dialog.runWhenActivityReady(null);
                break;
        }
    }
}
