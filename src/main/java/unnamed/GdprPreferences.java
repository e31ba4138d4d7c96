package unnamed;

/**
 * GDPR and Privacy preferences.
 */
public final class GdprPreferences extends PreferenceStore {
    /**
     * Constructor.
     */
    public GdprPreferences(String prefsName) {
        // The superclass constructor runs before the field initializers below, so each field is
        // created after the store has received prefsName.
        super(prefsName);
    }

    /**
     * Whether the GDPR applies for the user.
     */
    public final IntegerPreference gdprApplies = new IntegerPreference(this, "GDPR_APPLIES_KEY", 0);

    /**
     * The status of the GDPR consent of the user.
     */
    public final IntegerPreference gdprStatus = new IntegerPreference(this, "GDPR_STATUS_KEY", 0);

    /**
     * The date of the last GDPR consent of the user.
     */
    @SuppressWarnings("unused")
    public final DatePreference gdprDate = new DatePreference(this, "GDPR_DATE_KEY");

    /**
     * Whether privacy rules apply for the user.
     */
    public final IntegerPreference privacyApplies = new IntegerPreference(this, "PRIVACY_APPLIES_KEY", 0);
}
