package unnamed;

import java.util.ArrayList;

public final class AdLimiterSettings extends PreferenceStore {
    public final ListPreference2 history;
    public final KeyedPreference forceTime;

    public AdLimiterSettings(String moduleId) {
        super("AdLimiterSettings-".concat(moduleId));

        this.history = new ListPreference2(this,new ArrayList());
        this.forceTime = new KeyedPreference(this,"force_time");
    }
}
