package unnamed;

import android.content.Context;

import it.selvitia.util.file.FileUtils$DirPreference;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * File names, sizes and the app's own folders.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /**
     * The text after the last dot of name, or "" when it has none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * name without its extension and the dot before it.
     */
    public static String getBaseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * name with each character that a file name cannot hold replaced by '_'.
     */
    public static String sanitize(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_");
    }

    /**
     * A size in bytes as text, for example "980 B", "1.5 KB" or "12.3 MB".
     */
    public static String formatSize(Long size) {
        long bytes = size;
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }

    public static boolean isSameFile(File a, File b) {
        return canonical(a).equals(canonical(b));
    }

    /**
     * Whether file lies inside the folder parent, at any depth.
     */
    public static boolean isParentOf(File parent, File file) {
        String parentPath = canonical(parent).getPath();
        String path = canonical(file).getPath();
        return path.startsWith(parentPath.endsWith(File.separator) ? parentPath : parentPath + File.separator);
    }

    /**
     * A folder of the app, in the storage the preference asks for when it is there, with subDir
     * below it when subDir is not null.
     */
    public static File getDirectory(Context context, String subDir, FileUtils$DirPreference preference) {
        File dir = null;
        switch (preference) {
            case EXTERNAL:
                dir = context.getExternalFilesDir(null);
                break;
            case LAST_EXTERNALS_ONLY: {
                File[] dirs = context.getExternalFilesDirs(null);
                for (int i = dirs.length - 1; i >= 0 && dir == null; i--) {
                    dir = dirs[i];
                }
                break;
            }
            default:
                break;
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return subDir != null ? new File(dir, subDir) : dir;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file.getAbsoluteFile();
        }
    }
}
