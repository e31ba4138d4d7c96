/*
 * Asks the user to confirm buying the no-ads item, adding the price when one is known. The dialog
 * gets a PurchaseViewModel scoped to this fragment and asks its billing manager to refresh product
 * data and purchases. It then builds an alert whose message comes from buildMessage, and OK hands
 * control to the view model to start the purchase. The theme, title, icon and message texts are
 * resource ids taken from the fragment arguments.
 */
package it.selvitia.util.googleplay.billing;

import androidx.lifecycle.ViewModelProvider;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.BillingConnection;
import unnamed.BillingRunnable;
import unnamed.BundleUtils;
import unnamed.Checks;
import unnamed.AlertParams;
import unnamed.NoAdsBillingManager;
import unnamed.ProductDetailsHolder;
import unnamed.ProductOffer;
import unnamed.PurchaseViewModel;

public class PurchaseDialog extends XAppCompatDialogFragment {

    public AlertDialog dialog;
    public PurchaseViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle args = requireArguments();

        // The key matches the default one for the class, so later calls on this fragment get the
        // same view model, and it survives configuration changes.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        Class<PurchaseViewModel> modelClass = PurchaseViewModel.class;
        String modelName = modelClass.getCanonicalName();
        if (modelName == null) {
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (PurchaseViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), modelClass);

        // Observe changes to the product price and rebuilds the dialog message
        viewModel.productDetails.observe(this, products -> buildMessage());

        // Retrieve the product price, if available
        NoAdsBillingManager billingManager = viewModel.billingManager;
        if (billingManager != null) {
            BillingConnection connection = billingManager.billingConnection;
            connection.post(new BillingRunnable(12, connection));
        }
        // The manager reference is read under the view model's lock before purchases are queried;
        // a null manager skips the query.
        synchronized (viewModel) {
            NoAdsBillingManager manager = viewModel.billingManager;
            if (manager != null)
                manager.queryPurchases();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), args.getInt("purchasedialog.theme"));
        builder.setTitle(args.getInt("purchasedialog.title"));
        ((AlertParams) builder.params).message = buildMessage();
        ((AlertParams) builder.params).iconId = args.getInt("purchasedialog.icon");
        builder.setNegativeButton(android.R.string.cancel);
        // The view model receives this fragment and decides whether the purchase flow actually
        // starts.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> viewModel.conditionallyLaunchPurchaseFlow(PurchaseDialog.this));
        dialog = builder.create();
        return dialog;
    }

    /**
     * Build the message to be shown in the dialog, including the product price, if available
     */
    public final String buildMessage() {
        BaseBundle args = requireArguments();
        // The base message is a format string filled with the app's label from the package
        // manager.
        String message = getString(args.getInt("purchasedialog.message"), requireContext().getPackageManager().getApplicationLabel(requireContext().getApplicationInfo()).toString());
        NoAdsBillingManager billingManager = viewModel.billingManager;
        String price = null;

        if (billingManager != null) {
            // The pending product is read while holding the manager's lock; a missing product or
            // offer leaves the price null.
            synchronized (billingManager) {
                ProductDetailsHolder details = billingManager.pendingProduct;
                if (details != null) {
                    ProductOffer offer = details.getOffer();
                    if (offer != null)
                        price = offer.formattedPrice;
                }
            }
        }

        if (price == null)
            return message;
        // With a price, the sentence formatted from the message.price string follows the base
        // message after a period and a blank line.
        return BundleUtils.newBuilderPair(message, ".\n\n").append(getString(args.getInt("purchasedialog.message.price"), price)).toString();
    }
}
