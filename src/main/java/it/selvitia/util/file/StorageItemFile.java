/*
 * Maps each StorageItem operation straight onto a java.io.File. Every navigation call (getParent,
 * findChild, listChildren, createFile, rename) returns a new StorageItemFile for the derived File.
 * The wrapped File is final, so after a rename the old instance still points at the old path.
 */
package it.selvitia.util.file;

import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import unnamed.BundleUtils;
import unnamed.CallbackAdapter;
import unnamed.DebugFlags;
import unnamed.FileNameUtils;
import unnamed.UriErrors;

/**
 * A {@link StorageItem} based on a {@link java.io.File}.
 */
public class StorageItemFile extends StorageItem implements Serializable {
    private final File file;

    public StorageItemFile(Uri uri) {
        super(uri);

        if (!"file".equals(uri.getScheme())) {
            UriErrors.throwInvalidUri(uri, "Wrong file scheme for ");
            throw null;
        }
        String path = uri.getPath();
        if (path == null) {
            UriErrors.throwInvalidUri(uri, "Invalid path for ");
            throw null;
        }

        file = new File(path);

        if (DebugFlags.enabled) Log.v("StorageItemFile", "Created " + this);
    }

    public StorageItemFile(File file) {
        super(Uri.fromFile(file));

        this.file = file;

        if (DebugFlags.enabled) Log.v("StorageItemFile", "Created " + this);
    }

    /**
     * Despite its name, the argument is used as the name of the new child inside this directory;
     * the Lombok annotation lets the checked exception leave the method undeclared.
     */
    @SneakyThrows
    @Override
    public final StorageItem createFile(String mimeTypeKey) {
        File outFile = new File(file, mimeTypeKey);
        try {
            if (!file.isDirectory())
                throw new StorageItemException("Not a directory");

            // If a file of that name already exists, createNewFile returns false and an item for
            // the existing file is still returned; any failure, including the not-a-directory
            // check, is rethrown with the target path.
            outFile.createNewFile();
            return new StorageItemFile(outFile);
        } catch (Exception e) {
            throw new StorageItemException(BundleUtils.appendFile(outFile, "Unable to create file "), e);
        }
    }

    @Override
    public final boolean delete() {
        try {
            // File.delete returns false rather than throwing for a missing file or a non-empty
            // directory, so callers must check the result.
            return file.delete();
        } catch (Exception e) {
            if (DebugFlags.enabled) Log.w("StorageItemFile", "Unable to delete " + uri, e);
            return false;
        }
    }

    @Override
    public final File getFile() {
        return file;
    }

    @Override
    public final String getMimeType() {
        if (file.isDirectory())
            return null;

        String extension = FileNameUtils.getExtension(file.getName());
        // Lowercasing lets an extension such as "JPG" match the map's lower-case entries; unknown
        // extensions fall back to the generic binary type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public final String getName() {
        return file.getName();
    }

    @Override
    public final StorageItem getParent() {
        File parent = file.getParentFile();
        return parent != null ? new StorageItemFile(parent) : null;
    }

    @Override
    public final Path toPath() {
        return file.toPath().toAbsolutePath();
    }

    @Override
    public final Long getSize() {
        return file.isFile() ? file.length() : null;
    }

    @Override
    public final StorageItem findChild(String name) {
        if (file.isDirectory()) {
            File child = new File(file, name);
            if (child.exists())
                return new StorageItemFile(child);
        }
        return null;
    }

    @Override
    public final boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public final List listChildren() {
        // listFiles yields null when the path is not a directory or cannot be read, and that null
        // is passed on rather than an empty list.
        File[] list = file.listFiles();
        if (list == null)
            return null;

        ArrayList<StorageItem> childs = new ArrayList<>(list.length);
        for (File f : list)
            childs.add(new StorageItemFile(f));
        return childs;
    }

    @Override
    public final ByteBuffer readContent(int maxBytes) {
        return readFully(new CallbackAdapter(6, this));
    }

    @SneakyThrows
    @Override
    public final InputStream openInputStream() {
        return Files.newInputStream(file.toPath());
    }

    @SneakyThrows
    @Override
    public final OutputStream openOutputStream() {
        // Without CREATE the target must already exist, so a new file has to be made with
        // createFile first; existing content is cut to zero length.
        return Files.newOutputStream(file.toPath(), StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.WRITE);
    }

    @Override
    public final StorageItem rename(String name) {
        try {
            // The name is resolved in the same parent directory, so this renames but never moves;
            // a failed renameTo yields null.
            File newFile = new File(file.getParent(), name);
            if (file.renameTo(newFile))
                return new StorageItemFile(newFile);
        } catch (Exception e) {
            if (DebugFlags.enabled) Log.w("StorageItemFile", "Unable to rename " + uri + " to " + name, e);
        }
        return null;
    }
}
