package it.selvitia.cmp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.selvitia.midi.R;
import it.selvitia.util.gdpr.GdprEditFragment;

import unnamed.BaseGdprDataCollector;
import unnamed.ConsentController;
import unnamed.GdprManager;

/**
 * The ads consent section of the consent edit screen: shows the consent form again, and the
 * answer is stored as the new choice.
 */
public class CmpGdpr$CmpConsentFragment extends GdprEditFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gdpr_cmp_edit, container, false);
        view.findViewById(R.id.gdpr_cmp_change).setOnClickListener(v -> {
            BaseGdprDataCollector handler = GdprManager.INSTANCE.findHandler(CmpGdprScreen.HANDLER_NAME);
            if (handler instanceof ConsentController)
                ((ConsentController) handler).showForm(requireActivity(), success -> { });
        });
        return view;
    }
}
