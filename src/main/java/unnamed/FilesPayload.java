/*
 * Value object holding a list of files and an orgId, with toString, hashCode and equals built from
 * both. files is dereferenced without a null check in hashCode and equals, so it must be non-null;
 * orgId may be null.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends ReportNdkPayload {
    public final List files;
    public final String orgId;

    public FilesPayload(String str, List list) {
        this.files = list;
        this.orgId = str;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtil.appendAndBuild(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The files hash is XORed with 1000003 and multiplied by 1000003, wrapping on int
        // overflow. The orgId hash is then XORed in, and a null orgId adds 0.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportNdkPayload) {
            FilesPayload filesPayload = (FilesPayload) ((ReportNdkPayload) obj);
            if (this.files.equals(filesPayload.files)) {
                String str = this.orgId;
                String orgId = filesPayload.orgId;
                // Two null orgIds count as equal; otherwise String.equals decides.
                if (str == null) {
                    if (orgId == null) {
                        return true;
                    }
                } else if (str.equals(orgId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
