/*
 * A preference store kept per module, so module id "x" reads and writes store
 * "AdLimiterSettings-x", with a history list that starts empty and a force_time date.
 */
package unnamed;

import java.util.ArrayList;

public final class AdLimiterSettings extends PreferenceStore {
    public final ListPreference2 history;
    public final DatePreference forceTime;

    public AdLimiterSettings(String moduleId) {
        super("AdLimiterSettings-".concat(moduleId));

        this.history = new ListPreference2(this,"history",new ArrayList());
        this.forceTime = new DatePreference(this,"force_time");
    }
}
