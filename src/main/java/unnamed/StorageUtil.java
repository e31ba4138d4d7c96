package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * File helpers of the app storage: working folders, copies, deletions and file names.
 */
public final class StorageUtil {

    /**
     * Number formats for sizes: whole numbers, one decimal and two decimals.
     */
    public static final DecimalFormat[] decimalFormats = {
            new DecimalFormat("0"), new DecimalFormat("0.0"), new DecimalFormat("0.00")};

    private StorageUtil() {
    }

    /**
     * The folder name below the app's cache storage (the external one when present, otherwise the
     * internal one), created when missing; null when none can be created.
     */
    public static File selectDir(Context context, String name) {
        File[] roots = {context.getExternalCacheDir(), context.getCacheDir()};
        for (File root : roots) {
            if (root == null)
                continue;
            File dir = new File(root, name);
            if (dir.isDirectory() || dir.mkdirs())
                return dir;
        }
        return null;
    }

    /**
     * Writes everything the stream gives into file, replacing its content.
     */
    public static void copyToFile(File file, InputStream inputStream) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1)
                out.write(buffer, 0, len);
        }
    }

    /**
     * Deletes file; a folder is deleted with everything inside it.
     */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children)
                deleteFile(child);
        }
        return file.delete();
    }

    /**
     * name as a file name: the characters a file name cannot hold become '_'.
     */
    public static String toFileName(String name) {
        return FileNameUtils.sanitize(name).trim();
    }
}
