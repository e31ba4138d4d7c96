/*
 * Immutable record of one process exit: pid, process name, reason code, importance, memory sizes,
 * timestamp, trace file and a build-ID mapping list. equals and hashCode cover all nine fields.
 * processName must be non-null, while the trace file and the mapping list may be null. toString
 * prints the fields under the label ApplicationExitInfo.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitRecord extends ReportAppExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    public ApplicationExitRecord(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A match needs every field to agree. The scalar fields and the name are checked first,
        // then the two nullable fields.
        if (obj instanceof ReportAppExitInfo) {
            ApplicationExitRecord other = (ApplicationExitRecord) ((ReportAppExitInfo) obj);
            if (this.pid == other.pid && this.processName.equals(other.processName) && this.reasonCode == other.reasonCode && this.importance == other.importance && this.pss == other.pss && this.rss == other.rss && this.timestamp == other.timestamp) {
                String otherTraceFile = other.traceFile;
                String traceFile = this.traceFile;
                // A null trace file equals only another null. The mapping list below follows the
                // same rule and is compared with List.equals, so element order matters.
                if (traceFile == null ? otherTraceFile == null : traceFile.equals(otherTraceFile)) {
                    List otherMapping = other.buildIdMappingForArch;
                    List mapping = this.buildIdMappingForArch;
                    if (mapping == null ? otherMapping == null : mapping.equals(otherMapping)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int pid = this.pid;
        int reasonCode = this.reasonCode;
        int importance = this.importance;
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        String traceFile = this.traceFile;
        // A null trace file and a null mapping both hash to 0, which agrees with equals treating
        // two nulls as equal.
        int traceFileHash = traceFile == null ? 0 : traceFile.hashCode();
        List mapping = this.buildIdMappingForArch;
        // Each long is folded as v ^ (v >>> 32), as Long.hashCode does, so its high bits count.
        // For example, pss = 2^32 folds to 1.
        return ((((((((((((((((pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ reasonCode) * 1000003) ^ importance) * 1000003) ^ ((int) (pss ^ (pss >>> 32)))) * 1000003) ^ ((int) (rss ^ (rss >>> 32)))) * 1000003) ^ ((int) (timestamp ^ (timestamp >>> 32)))) * 1000003) ^ traceFileHash) * 1000003) ^ (mapping != null ? mapping.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int pid = this.pid;
        String processName = this.processName;
        int reasonCode = this.reasonCode;
        int importance = this.importance;
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        String traceFile = this.traceFile;
        List mapping = this.buildIdMappingForArch;
        return "ApplicationExitInfo{pid=" + pid + ", processName=" + processName + ", reasonCode=" + reasonCode + ", importance=" + importance + ", pss=" + pss + ", rss=" + rss + ", timestamp=" + timestamp + ", traceFile=" + traceFile + ", buildIdMappingForArch=" + mapping + "}";
    }
}
