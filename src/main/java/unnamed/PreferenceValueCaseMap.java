/*
 * Builds, once at class load, a switch table for PreferencesProto.Value.ValueCase that is indexed
 * by enum ordinal.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

public abstract class PreferenceValueCaseMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    // Maps each value case ordinal to its switch label.
    static {
        // The table has one slot per ValueCase constant, and slot i holds the label for ordinal i.
        // For example, ordinal 6 gets label 3, and any slot not assigned stays 0.
        int[] caseMap = new int[PreferencesProto.Value.ValueCase.values().length];
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = caseMap;
    }
}
