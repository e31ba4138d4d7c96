/*
 * Shows a ListPreference's entries as single-choice items with no positive button and applies the
 * choice on close. onPrepareDialogBuilder checks the current value's entry, and onClick records
 * the button that closed the dialog. onDialogClosed stores the entry value only when that button
 * is BUTTON_POSITIVE, an entry index is set and the change listener accepts it.
 */
package it.selvitia.util.preferences;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceDialogFragmentCompat;

import unnamed.DialogClickHandler;

/**
 * The choice dialog of a ListPreference: a tap on an entry chooses it and closes the dialog.
 */
public class CustomListPreferenceDialogFragmentCompatV7 extends PreferenceDialogFragmentCompat {

    /**
     * The entry tapped, -1 for none.
     */
    public int clickedEntryIndex = -1;

    /**
     * The button that closed the dialog; -1 (BUTTON_POSITIVE) when an entry was tapped.
     */
    public int whichButton = DialogInterface.BUTTON_NEGATIVE;

    public static CustomListPreferenceDialogFragmentCompatV7 newInstance(String key) {
        CustomListPreferenceDialogFragmentCompatV7 fragment = new CustomListPreferenceDialogFragmentCompatV7();
        Bundle args = new Bundle(1);
        // The base dialog fragment reads ARG_KEY to find the preference this dialog edits.
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    public ListPreference getListPreference() {
        return (ListPreference) getPreference();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        ListPreference preference = getListPreference();
        // findIndexOfValue gives -1 when the current value matches no entry, so no item starts
        // checked.
        clickedEntryIndex = preference.findIndexOfValue(preference.getValue());
        builder.setSingleChoiceItems(preference.getEntries(), clickedEntryIndex, new DialogClickHandler(0, this));
        builder.setPositiveButton(null, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        whichButton = which;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        ListPreference preference = getListPreference();
        if (whichButton == DialogInterface.BUTTON_POSITIVE && clickedEntryIndex >= 0 && preference.getEntryValues() != null) {
            String value = preference.getEntryValues()[clickedEntryIndex].toString();
            // callChangeListener can veto the value, in which case the preference keeps its old
            // one.
            if (preference.callChangeListener(value)) {
                preference.setValue(value);
            }
        }
    }
}
