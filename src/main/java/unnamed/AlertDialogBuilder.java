/*
 * Collects dialog settings into one AlertParams and turns them into an AppCompat AlertDialog in
 * create. The setters resolve string ids through the params' themed context and return the builder
 * for chaining; icon and neutral button have no setter, so callers set those params fields
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an AppCompat alert dialog from the AlertParams it collects. Callers may set params
 * directly; create() reads them all.
 */
public final class AlertDialogBuilder {

    public final Context context;
    public final int theme;
    public final AlertParams params;

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        // The params get the dialog's themed context, so texts and icons resolve as the dialog shows them.
        this.params = new AlertParams(new AlertDialog.Builder(context, theme).getContext());
    }

    public AlertDialogBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // Resolves the id now, with the themed context, then shares the CharSequence path.
        return setPositiveButton(params.context.getText(textId), listener);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * A negative button that only dismisses the dialog.
     */
    public AlertDialogBuilder setNegativeButton(int textId) {
        params.negativeButtonText = params.context.getText(textId);
        // A null listener still dismisses, since AlertDialog closes on any button press.
        params.negativeButtonListener = null;
        return this;
    }

    /**
     * A checkedItem of -1 shows no item checked; the listener gets the index of each item tapped.
     */
    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.checkedItem = checkedItem;
        params.itemsListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertParams p = params;
        // A fresh Builder per call, so create can run again and gives a separate dialog from the
        // same params.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
        // Only fields that were set are applied: a 0 icon and null texts or items leave the
        // builder's default, so no empty title or button appears.
        if (p.iconId != 0)
            builder.setIcon(p.iconId);
        if (p.title != null)
            builder.setTitle(p.title);
        if (p.message != null)
            builder.setMessage(p.message);
        if (p.positiveButtonText != null)
            builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        if (p.negativeButtonText != null)
            builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        if (p.neutralButtonText != null)
            builder.setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        if (p.items != null)
            builder.setSingleChoiceItems(p.items, p.checkedItem, p.itemsListener);
        return builder.create();
    }
}
