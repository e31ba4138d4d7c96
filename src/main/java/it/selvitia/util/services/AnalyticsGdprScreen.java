package it.selvitia.util.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.selvitia.midi.R;
import it.selvitia.util.gdpr.GdprScreenFragment;

import unnamed.BaseGdprDataCollector;
import unnamed.GdprManager;

/**
 * The start-up consent screen of usage statistics: allow or deny, then the next screen.
 */
public class AnalyticsGdprScreen extends GdprScreenFragment {

    /**
     * Name of the analytics collector in GdprManager.
     */
    public static final String HANDLER_NAME = "AnalyticsGdpr";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gdpr_analytics_screen, container, false);
        view.findViewById(R.id.gdpr_analytics_accept).setOnClickListener(v -> choose(true));
        view.findViewById(R.id.gdpr_analytics_deny).setOnClickListener(v -> choose(false));
        return view;
    }

    /**
     * Stores the choice (status 1 allows, 2 denies) with its date and moves on.
     */
    public final void choose(boolean allow) {
        BaseGdprDataCollector handler = GdprManager.INSTANCE.findHandler(HANDLER_NAME);
        if (handler != null)
            handler.updateConsent(null, allow ? 1 : 2, true, null);
        advance();
    }

    @Override
    public String getTitle() {
        // Also the fragment's tag, so it is needed before the fragment is attached.
        return HANDLER_NAME;
    }
}
