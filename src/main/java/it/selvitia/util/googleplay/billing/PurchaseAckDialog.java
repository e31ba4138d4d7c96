/*
 * Shows a one-button confirmation after an in-app purchase succeeds. The static entry point packs
 * the theme, icon, title and message resource ids into the fragment arguments. The dialog is built
 * from those arguments in onCreateDialog, so a recreated fragment shows the same content.
 */
package it.selvitia.util.googleplay.billing;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.InsetsActivity;

public class PurchaseAckDialog extends XAppCompatDialogFragment {

    /**
     * Shows a dialog notifying the successful completion of the Google Play in-app-purchase flow.
     *
     * @param activity the activity on which the dialog will be attached
     */
    public static void showAckDialog(InsetsActivity activity) {
        Bundle args = new Bundle();
        args.putInt("purchaseackdialog.theme", R.style.DialogAlertFragmentTheme);
        args.putInt("purchaseackdialog.icon", R.drawable.baselinex_heart_24);
        args.putInt("purchaseackdialog.title", R.string.noads_removed);
        args.putInt("purchaseackdialog.message", R.string.remove_ads_message_ack);

        new PurchaseAckDialog().showDialogWhenReady(activity, "PURCHASE_ACK_DIALOG", args);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The keys read here must match those written by showAckDialog; a missing key reads as 0.
        BaseBundle args = requireArguments();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), args.getInt("purchaseackdialog.theme"));

        builder.setTitle(args.getInt("purchaseackdialog.title"));
        builder.setMessage(args.getInt("purchaseackdialog.message"));
        ((AlertParams) builder.params).iconId = args.getInt("purchaseackdialog.icon");
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
