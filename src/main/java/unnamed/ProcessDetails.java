/*
 * Immutable value describing a process by name, pid, importance and default-process flag, with
 * field-wise equals and hashCode and a readable toString.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;

    public final int pid;

    public final int importance;

    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProcessDetails) {
                ProcessDetails processDetails = (ProcessDetails) obj;
                // processName is dereferenced, so a null name makes equals throw
                // NullPointerException.
                if (processName.equals(processDetails.processName) && pid == processDetails.pid && importance == processDetails.importance && isDefaultProcess == processDetails.isDefaultProcess) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier mix, with the flag folded in as Boolean.hashCode does: 1231 for true, 1237
        // for false. E.g. name hash h, pid 5, importance 100 and true give
        // ((h*31+5)*31+100)*31+1231.
        return ((((((processName.hashCode() * 31) + pid) * 31) + importance) * 31) + (true != isDefaultProcess ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + processName + ", pid=" + pid + ", importance=" + importance + ", isDefaultProcess=" + isDefaultProcess + ")";
    }
}
