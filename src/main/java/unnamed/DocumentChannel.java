package unnamed;

import android.os.ParcelFileDescriptor;

import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * A document opened for reading through the content resolver, with a FileChannel over its
 * descriptor.
 */
public final class DocumentChannel implements Closeable {
    public final ParcelFileDescriptor descriptor;
    /**
     * The FileChannel reading the document
     */
    public final Object channel;

    public DocumentChannel(StorageItemDocument document) throws FileNotFoundException {
        descriptor = openDescriptor(document);
        channel = new FileInputStream(descriptor.getFileDescriptor()).getChannel();
    }

    /**
     * Opens the document read-only; throws FileNotFoundException when it cannot be opened.
     */
    public static ParcelFileDescriptor openDescriptor(StorageItemDocument document) throws FileNotFoundException {
        ParcelFileDescriptor pfd = StorageItem.getApplication().getContentResolver().openFileDescriptor(document.uri, "r");
        if (pfd == null)
            throw new FileNotFoundException("Unable to open " + document);
        return pfd;
    }

    /**
     * Closes the channel, then the descriptor.
     */
    @Override
    public void close() throws IOException {
        try {
            ((FileChannel) channel).close();
        } finally {
            descriptor.close();
        }
    }
}
