package it.selvitia.util.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import it.selvitia.midi.R;
import it.selvitia.util.gdpr.GdprEditFragment;

import unnamed.BaseGdprDataCollector;
import unnamed.GdprManager;

/**
 * The usage statistics section of the consent edit screen: a switch that stores the choice.
 */
public class AnalyticsGdpr$AnalyticsConsentFragment extends GdprEditFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gdpr_analytics_edit, container, false);
        CompoundButton toggle = view.findViewById(R.id.gdpr_analytics_switch);
        BaseGdprDataCollector handler = GdprManager.INSTANCE.findHandler(AnalyticsGdprScreen.HANDLER_NAME);
        toggle.setChecked(handler != null && handler.isCollectionEnabled());
        toggle.setOnCheckedChangeListener((button, checked) -> {
            BaseGdprDataCollector current = GdprManager.INSTANCE.findHandler(AnalyticsGdprScreen.HANDLER_NAME);
            // Status 1 allows, 2 denies; the date is stored with the choice.
            if (current != null)
                current.updateConsent(null, checked ? 1 : 2, true, null);
        });
        return view;
    }
}
