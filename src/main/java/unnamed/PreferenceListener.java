package unnamed;

/**
 * Told by a {@link PreferenceStore} when one of its settings changes value.
 */
public interface PreferenceListener {

    void onSettingChanged(PreferenceItem setting);
}
