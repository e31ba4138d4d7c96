/*
 * Sums the byte lengths of a file, or of every file in a directory tree, by recursion.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizer {

    public final Context context;

    public FileSizer(Context context) {
        this.context = context;
    }

    // File Size rekursiv summiert
    public static long sizeOf(File file) {
        if (file.isDirectory()) {
            long size = 0L;
            // A null from listFiles, such as on an I/O error, adds nothing, so the directory
            // counts as 0. Example: files of 10 and 20 bytes plus a subfolder holding 5 bytes give
            // 35.
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    size += sizeOf(files[i]);
                }
            }
            return size;
        } else {
            return file.length();
        }
    }
}
