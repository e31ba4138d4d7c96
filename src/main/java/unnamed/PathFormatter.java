package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

/**
 * Writes a folder path for people: a folder inside a storage root starts with the label of that
 * root instead of its place in the file system.
 */
public final class PathFormatter {
    public final List<FileSpec> roots;

    public PathFormatter(List<FileSpec> roots) {
        this.roots = roots;
    }

    public final String format(File file) {
        if (roots != null) {
            Path path = file.toPath();
            for (FileSpec root : roots) {
                if (root.label != null && path.startsWith(root.path)) {
                    Path relative = root.path.relativize(path);
                    return relative.toString().isEmpty() ? root.label : root.label + File.separator + relative;
                }
            }
        }
        return file.getPath();
    }
}
