// Stand-in for com.inmobi.compliance.InMobiPrivacyCompliance (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.compliance;

public class InMobiPrivacyCompliance {
    public static void setUSPrivacyString(String a0) {}
}
