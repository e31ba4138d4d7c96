/*
 * Keeps resources and a closed flag. closeQuietly skips null, closes the resource through LogUtil,
 * and passes any exception from that close to Errors.propagate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final LinkedHashMap closeableSet = new LinkedHashMap();
    public volatile boolean closed;
    public final LinkedHashSet closeables = new LinkedHashSet();
    public final MultiFactory lock = new MultiFactory(8);

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                LogUtil.closeResource(closeable);
            } catch (Exception e) {
                Errors.propagate(e);
            }
        }
    }

}
