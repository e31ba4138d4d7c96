/*
 * Holds one crash report's identifiers and version strings, plus its nested session, NDK payload
 * and app-exit data, in final fields set by the constructor. toBuilder copies all twelve values
 * into a new CrashlyticsReportBuilder. equals and hashCode walk the same twelve fields in the same
 * order, so reports that are equal by one are equal by the other. sdkVersion, appId,
 * installationUuid, buildVersion and displayVersion are dereferenced without null checks there, so
 * they must not be null. The other reference fields may be null.
 */
package unnamed;

public final class CrashlyticsReport extends ReportBase2 {
    /**
     * This field may be null, as may firebaseInstallationId, firebaseAuthenticationToken, session,
     * ndkPayload and appExitInfo. equals treats two nulls as equal, and hashCode counts a null as
     * 0.
     */
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;
    public final String appId;
    public final String installationUuid;
    public final AppExitInfo appExitInfo;
    public final NdkPayload ndkPayload;
    /**
     * Compared with == and mixed into the hash as a raw int.
     */
    public final int platform;
    public final Session session;
    public final String sdkVersion;

    public CrashlyticsReport(String sdkVersion, String appId, int platform, String installationUuid, String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId, String buildVersion, String displayVersion, Session session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.appId = appId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    public final CrashlyticsReportBuilder toBuilder() {
        CrashlyticsReportBuilder builder = new CrashlyticsReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.appId = this.appId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final String toString() {
        // Each field is printed after its label, and null fields print as "null".
        String sdkVersion = this.sdkVersion;
        String appId = this.appId;
        int platform = this.platform;
        String installationUuid = this.installationUuid;
        String firebaseInstallationId = this.firebaseInstallationId;
        String firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        String appQualitySessionId = this.appQualitySessionId;
        String buildVersion = this.buildVersion;
        String displayVersion = this.displayVersion;
        Session session = this.session;
        NdkPayload ndkPayload = this.ndkPayload;
        AppExitInfo appExitInfo = this.appExitInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("CrashlyticsReport{sdkVersion=");
        sb.append(sdkVersion);
        sb.append("");
        sb.append(appId);
        sb.append(", platform=");
        sb.append(platform);
        sb.append(", installationUuid=");
        sb.append(installationUuid);
        sb.append(", firebaseInstallationId=");
        sb.append(firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        sb.append(firebaseAuthenticationToken);
        sb.append(", appQualitySessionId=");
        sb.append(appQualitySessionId);
        sb.append(", buildVersion=");
        sb.append(buildVersion);
        sb.append(", displayVersion=");
        sb.append(displayVersion);
        sb.append(", session=");
        sb.append(session);
        sb.append(", ndkPayload=");
        sb.append(ndkPayload);
        sb.append(", appExitInfo=");
        sb.append(appExitInfo);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference, so the report is equal to itself without any field checks.
        if (obj == this) {
            return true;
        }
        // Null and any object that is not a ReportBase2 fail here, because instanceof is false for
        // null.
        if (!(obj instanceof ReportBase2)) {
            return false;
        }
        CrashlyticsReport crashlyticsReport = (CrashlyticsReport) ((ReportBase2) obj);
        // The non-null fields are compared first, and any mismatch drops to the final return
        // false.
        if (this.sdkVersion.equals(crashlyticsReport.sdkVersion) && this.appId.equals(crashlyticsReport.appId) && this.platform == crashlyticsReport.platform && this.installationUuid.equals(crashlyticsReport.installationUuid)) {
            String str = this.firebaseInstallationId;
            String str2 = crashlyticsReport.firebaseInstallationId;
            // Null-safe check: two nulls match, and a single null never matches.
            if (str == null ? str2 == null : str.equals(str2)) {
                String str3 = this.firebaseAuthenticationToken;
                String str4 = crashlyticsReport.firebaseAuthenticationToken;
                if (str3 == null ? str4 == null : str3.equals(str4)) {
                    String str5 = this.appQualitySessionId;
                    String str6 = crashlyticsReport.appQualitySessionId;
                    if (str5 == null ? str6 == null : str5.equals(str6)) {
                        if (this.buildVersion.equals(crashlyticsReport.buildVersion) && this.displayVersion.equals(crashlyticsReport.displayVersion)) {
                            Session session = this.session;
                            Session session2 = crashlyticsReport.session;
                            if (session == null ? session2 == null : session.equals(session2)) {
                                NdkPayload ndkPayload = this.ndkPayload;
                                NdkPayload ndkPayload2 = crashlyticsReport.ndkPayload;
                                if (ndkPayload == null ? ndkPayload2 == null : ndkPayload.equals(ndkPayload2)) {
                                    AppExitInfo appExitInfo = this.appExitInfo;
                                    AppExitInfo appExitInfo2 = crashlyticsReport.appExitInfo;
                                    if (appExitInfo == null ? appExitInfo2 == null : appExitInfo.equals(appExitInfo2)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field's hash and then multiplies by 1000003, and overflow
        // wraps. For example, sdkVersion "a" (hash 97) starts as 97 ^ 1000003 = 999970 before the
        // first multiply.
        int hash1 = (((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.appId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003;
        String str = this.firebaseInstallationId;
        // A null field contributes 0, so it hashes the same as a value whose hash is 0, although
        // equals still tells them apart.
        int hash2 = (hash1 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        int hash3 = (hash2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.appQualitySessionId;
        int hash4 = (((((hash3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        Session session = this.session;
        int hash5 = (hash4 ^ (session == null ? 0 : session.hashCode())) * 1000003;
        NdkPayload ndkPayload = this.ndkPayload;
        int hash6 = (hash5 ^ (ndkPayload == null ? 0 : ndkPayload.hashCode())) * 1000003;
        AppExitInfo appExitInfo = this.appExitInfo;
        // The last field is XORed in without a final multiply.
        return hash6 ^ (appExitInfo != null ? appExitInfo.hashCode() : 0);
    }
}
