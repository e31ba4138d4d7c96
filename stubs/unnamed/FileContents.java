/** Stand-in: Firebase internals: a file attached to a crash report: its name and its bytes. */
package unnamed;

import java.util.Arrays;

/** A file attached to a crash report: its name and its bytes. */
public final class FileContents {
    public final String filename;
    public final byte[] contents;

    public FileContents(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
