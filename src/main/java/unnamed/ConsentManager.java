/*
 * Stores IAB TCF consent values as preference fields on the parent store, loads them from the
 * application, and answers consent questions from the purpose and vendor bit strings. Five fields
 * are kept as members, and four of them feed checkConsent. hasBasicConsent and hasFullConsent
 * differ only in which purposes need strict consent.
 */
package unnamed;

import it.selvitia.midi.MidiApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ConsentManager extends PreferenceStore {

    public final IntegerPreference gdprApplies;

    public final StringConsentField vendorConsents;

    public final StringConsentField purposeConsents;

    public final StringConsentField vendorLegitimateInterests;

    public final StringConsentField purposeLegitimateInterests;

    /**
     * Each field is handed this store, and load is called only after all of them have been
     * created.
     */
    public ConsentManager(MidiApplication midiApplication) {
        super(null);
        new IntegerPreference(this, "IABTCF_CmpSdkID");
        new IntegerPreference(this, "IABTCF_CmpSdkVersion");
        new IntegerPreference(this, "IABTCF_PolicyVersion");
        this.gdprApplies = new IntegerPreference(this, "IABTCF_gdprApplies");
        new StringConsentField(this, "IABTCF_PublisherCC");
        new IntegerPreference(this, "IABTCF_PurposeOneTreatment");
        new IntegerPreference(this, "IABTCF_UseNonStandardTexts");
        new StringConsentField(this, "IABTCF_TCString");
        this.vendorConsents = new StringConsentField(this, "IABTCF_VendorConsents");
        this.vendorLegitimateInterests = new StringConsentField(this, "IABTCF_VendorLegitimateInterests");
        this.purposeConsents = new StringConsentField(this, "IABTCF_PurposeConsents");
        this.purposeLegitimateInterests = new StringConsentField(this, "IABTCF_PurposeLegitimateInterests");
        new StringConsentField(this, "IABTCF_SpecialFeaturesOptIns");
        new StringConsentField(this, "IABTCF_PublisherRestrictions1");
        new StringConsentField(this, "IABTCF_PublisherRestrictions2");
        new StringConsentField(this, "IABTCF_PublisherRestrictions3");
        new StringConsentField(this, "IABTCF_PublisherRestrictions4");
        new StringConsentField(this, "IABTCF_PublisherRestrictions5");
        new StringConsentField(this, "IABTCF_PublisherRestrictions6");
        new StringConsentField(this, "IABTCF_PublisherRestrictions7");
        new StringConsentField(this, "IABTCF_PublisherRestrictions8");
        new StringConsentField(this, "IABTCF_PublisherRestrictions9");
        new StringConsentField(this, "IABTCF_PublisherRestrictions10");
        new StringConsentField(this, "IABTCF_PublisherRestrictions11");
        new StringConsentField(this, "IABTCF_PublisherConsent");
        new StringConsentField(this, "IABTCF_PublisherLegitimateInterests");
        new StringConsentField(this, "IABTCF_PublisherCustomPurposesConsents");
        new StringConsentField(this, "IABTCF_PublisherCustomPurposesLegitimateInterests");
        load(midiApplication);
    }

    // Checks the 1-based position i of a TCF bit string for '1'.
    public static boolean isPurposeGranted(int i, String str) {
        // Example: i=3 with "1101" reads charAt(2), which is '0', so the result is false. A null
        // string or one shorter than i also gives false.
        return str != null && str.length() >= i && str.charAt(i - 1) == '1';
    }

    public final boolean hasBasicConsent() {
        // Purpose 1 needs consent, while purposes 2, 7, 9 and 10 pass with either consent or
        // legitimate interest.
        return checkConsent(Collections.singletonList(1), Arrays.asList(new Integer[]{2, 7, 9, 10}));
    }

    public final boolean hasFullConsent() {
        // Same as hasBasicConsent, except that purposes 3 and 4 also need consent.
        return checkConsent(Arrays.asList(new Integer[]{1, 3, 4}), Arrays.asList(new Integer[]{2, 7, 9, 10}));
    }

    // Purposes in list need consent; purposes in list2 need consent or legitimate interest.
    public final boolean checkConsent(List list, List list2) {
        // Example: consents "1000000000" and interests "0100001011", with both vendor bits set.
        // Purpose 1 passes by consent and 2, 7, 9 and 10 pass by interest, so hasBasicConsent is
        // true.
        String str = (String) this.purposeConsents.value;
        String str2 = (String) this.purposeLegitimateInterests.value;
        String str3 = (String) this.vendorConsents.value;
        String str4 = (String) this.vendorLegitimateInterests.value;
        // Vendor position 755 is read once from both vendor strings and gates every purpose check
        // below.
        boolean isPurposeGranted = isPurposeGranted(755, str3);
        boolean isPurposeGranted2 = isPurposeGranted(755, str4);
        Iterator it = list.iterator();
        boolean z;
        // With an empty first list, this loop yields just the vendor consent bit.
        boolean z2 = isPurposeGranted;
        while (true) {
            if (!it.hasNext()) {
                z = z2;
                break;
            }
            if (!isPurposeGranted(((Number) it.next()).intValue(), str)) {
                z = false;
                break;
            }
        }
        if (z) {
            Iterator it2 = list2.iterator();
            boolean legitimateInterestGranted;
            boolean consentGranted;
            do {
                if (!it2.hasNext()) {
                    return true;
                }
                int intValue = ((Number) it2.next()).intValue();
                // A purpose passes through legitimate interest (its interest bit plus the vendor
                // interest bit) or through consent (its consent bit plus the vendor consent bit).
                // The first purpose that passes neither ends the loop and returns false, and an
                // empty second list returns true.
                legitimateInterestGranted = isPurposeGranted(intValue, str2) && isPurposeGranted2;
                consentGranted = isPurposeGranted(intValue, str) && isPurposeGranted;
            } while (legitimateInterestGranted || consentGranted);
        }
        return false;
    }
}
