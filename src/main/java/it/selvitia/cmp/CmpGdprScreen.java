package it.selvitia.cmp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import it.selvitia.midi.R;
import it.selvitia.util.gdpr.GdprScreenFragment;

import unnamed.BaseGdprDataCollector;
import unnamed.ConsentController;
import unnamed.GdprManager;
import unnamed.GdprScreenClickListener;
import unnamed.MultiListener;
import unnamed.PurchaseViewModel;

/**
 * The start-up ads consent screen: continue shows the consent form, and the screen moves on
 * once it is answered. Depending on the no-ads status it also offers the purchase or the exit,
 * and it moves on by itself when the no-ads product is owned.
 */
public class CmpGdprScreen extends GdprScreenFragment {

    /**
     * Name of the ads consent collector in GdprManager.
     */
    public static final String HANDLER_NAME = "CmpGdpr";

    /**
     * The details of a form that could not be shown are on screen in place of the text.
     */
    public boolean showDetails;

    public TextView screenText;
    public View mainPanel;
    public View detailsPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gdpr_cmp_screen, container, false);
        screenText = view.findViewById(R.id.gdpr_cmp_screen_text);
        mainPanel = view.findViewById(R.id.gdpr_cmp_main);
        detailsPanel = view.findViewById(R.id.gdpr_cmp_details);
        view.findViewById(R.id.gdpr_cmp_continue).setOnClickListener(v -> showConsentForm());
        view.findViewById(R.id.gdpr_cmp_back).setOnClickListener(new GdprScreenClickListener(this, 0));

        Button purchaseButton = view.findViewById(R.id.gdpr_cmp_purchase);
        Button exitButton = view.findViewById(R.id.gdpr_cmp_exit);
        PurchaseViewModel purchases = new ViewModelProvider(requireActivity()).get(PurchaseViewModel.class);
        purchases.noAdsStatus.observe(getViewLifecycleOwner(), new MultiListener(this, purchaseButton, purchases, exitButton));
        updateScreen();
        return view;
    }

    /**
     * Shows the consent form; an answer moves on, a failure shows the details.
     */
    public final void showConsentForm() {
        BaseGdprDataCollector handler = GdprManager.INSTANCE.findHandler(HANDLER_NAME);
        if (!(handler instanceof ConsentController)) {
            advance();
            return;
        }
        ((ConsentController) handler).showForm(requireActivity(), success -> {
            if (success) {
                advance();
            } else {
                showDetails = true;
                updateScreen();
            }
        });
    }

    public final void updateScreen() {
        if (mainPanel == null)
            return;
        mainPanel.setVisibility(showDetails ? View.GONE : View.VISIBLE);
        detailsPanel.setVisibility(showDetails ? View.VISIBLE : View.GONE);
    }

    /**
     * The no-ads product is owned: no ads consent is needed, so the screen moves on.
     */
    public final void dismissScreen() {
        advance();
    }

    @Override
    public String getTitle() {
        // Also the fragment's tag, so it is needed before the fragment is attached.
        return HANDLER_NAME;
    }
}
