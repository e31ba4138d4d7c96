package it.selvitia.util.file;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.annotation.Nullable;

import java.nio.file.Path;

import java.io.File;
import java.util.List;

import unnamed.ErrorReporter;
import unnamed.FileNameUtils;
import unnamed.FileSpec;
import unnamed.StorageVolumeHandler;

/**
 * A {@link StorageItemDocument} which, if possible, opens the document as
 * a {@link File}.
 * <p>
 * It handles a mapping of document tree URIs to a {@link File}, looking up
 * the registered storage volumes.
 * <p>
 * The static methods avoid throwing exceptions: in case of problems
 * {@code null} is returned.
 */
public class StorageItemDocumentFile extends StorageItemDocument {
    public static final StorageVolumeHandler volumeRegistry = StorageVolumeHandler.getInstance();
    private final File file;

    public StorageItemDocumentFile(Uri uri, Cursor cursor) {
        super(uri, cursor);
        // When the document id maps to a File, the name comes from that file; otherwise it keeps
        // the value set by the superclass from the cursor.
        file = fileFromDocumentId(id);
        if (file != null)
            name = file.getName();
    }

    /**
     * Converts a single document id for an {@link Uri} obtained
     * from a {@link DocumentsContract.Document#COLUMN_DOCUMENT_ID} in a cursor into a {@link File} pointing to it.
     *
     * @param documentId the full document id
     * @return the file referred by the uri, or {@code null}
     * if not possible to determine the file
     */
    @Nullable
    public static File fileFromDocumentId(@Nullable String documentId) {
        if (documentId == null)
            return null;

        // Split at colon, first element is an id of the volume and the second part
        // is a path relative to the volume root directory.
        int p = documentId.indexOf(':');
        // Ids without a colon do not follow the volume:path form and yield null.
        if (p == -1)
            return null;

        String volumeId = documentId.substring(0, p);
        // For example "primary:Music/a.mp3" gives volume id "primary" and relative path
        // "Music/a.mp3".
        String relPath = documentId.substring(p + 1);

        // Search for the file between the registered storage volume
        boolean primary = "primary".equals(volumeId);
        File root = null;

        for (FileSpec volume : (List<FileSpec>) volumeRegistry.volumes.getValue()) {
            // "primary" selects the first enabled volume; any other id must equal a volume name.
            // The first match in registry order wins.
            if ((primary && volume.enabled) || volumeId.equals(volume.name)) {
                root = volume.file;
                break;
            }
        }
        // Unknown volume ids yield null rather than a guessed path.
        if (root == null)
            return null;

        return new File(root, relPath);
    }

    /**
     * Converts a {@link File} into a single document id for an {@link Uri} obtained
     * using {@link DocumentsContract.Document#COLUMN_DOCUMENT_ID} in a cursor.
     *
     * @param file the file to convert
     * @return the document id or {@code null} if not possible to determine
     */
    @Nullable
    public static String documentIdFromFile(@Nullable File file) {
        if (file == null)
            return null;

        try {
            for (FileSpec volume : (List<FileSpec>) volumeRegistry.volumes.getValue()) {
                if (FileNameUtils.isParentOf(volume.file, file)) {
                    // This is the inverse of fileFromDocumentId: an enabled volume is reported as
                    // "primary", others by name.
                    String volumeId = volume.enabled ? "primary" : volume.name;
                    Path relPath = volume.file.toPath().relativize(file.toPath());

                    if (volumeId != null && relPath != null)
                        return volumeId + ":" + relPath;
                    // The search stops at the first volume that contains the file, even when no id
                    // can be built for it.
                    return null;
                }
            }
        } catch (Exception e) {
            // Any failure while resolving is reported and mapped to null, so callers never see an
            // exception.
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * Returns a {@link File} pointing to the document identified in the {@link Uri} if possible, or
     * {@code null} if not possible to determine the file.
     *
     * @param uri the document uri
     * @return the file referred by the uri, or {@code null}
     * if not possible to determine the file
     */
    @Nullable
    public static File fileFromUri(Uri uri) {
        // Only document ids from the external storage provider follow the volume:path form
        // understood by fileFromDocumentId.
        if (!"content".equals(uri.getScheme()) || !"com.android.externalstorage.documents".equals(uri.getAuthority()))
            return null;

        String documentId = DocumentsContract.getDocumentId(uri);
        return fileFromDocumentId(documentId);
    }

    @Override
    public final File getFile() {
        return file;
    }

    @Override
    public final StorageItem getParent() {
        try {
            // Any failure to resolve the parent, including a null tree URI, gives null.
            return StorageItemDocument.fromDocumentUri(getTreeUri(), null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Path toPath() {
        // The tree root is resolved so the path can be shown relative to it. With root
        // /storage/emulated/0/Music and file /storage/emulated/0/Music/a.mp3, the result is
        // "Music/a.mp3".
        if (file == null)
            return null;
        File rootDir = fileFromDocumentId(DocumentsContract.getTreeDocumentId(uri));
        Path rootPath = rootDir == null ? null : rootDir.toPath();

        if (rootPath == null)
            return file.toPath();

        // Express the path relative to the parent of the tree root
        try {
            // A root without a parent makes getParent() return null; the resulting exception is
            // logged and the absolute file path is used instead.
            return rootPath.getParent().relativize(file.toPath());
        } catch (Exception e) {
            Log.e("StorageItemDocumentFile", "EXCEPTION " + rootPath + ", " + file, e);
        }
        return file.toPath();
    }

    @Override
    public final Uri getTreeUri() {
        if (file == null)
            return null;

        // The parent document id is built from the parent directory, under the same tree as this
        // uri.
        String parentId = documentIdFromFile(file.getParentFile());
        if (parentId == null)
            return null;

        try {
            return DocumentsContract.buildDocumentUriUsingTree(uri, parentId);
        } catch (Exception e) {
            return null;
        }
    }
}
