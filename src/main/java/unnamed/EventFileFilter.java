/*
 * Filename filter whose mode, fixed at construction, picks the prefix test applied to each name.
 * Mode 2 accepts names starting with event; any mode other than 0, 1 or 2 also rejects such names
 * when they end in an underscore.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int i) {
        this.mode = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                return str.startsWith("");
            case 1:
                return str.startsWith("");
            case 2:
                return str.startsWith("event");
            default:
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
