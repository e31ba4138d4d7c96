package it.selvitia.util.file;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lombok.SneakyThrows;
import unnamed.BaseApplication;
import unnamed.CallbackAdapter;
import unnamed.DebugFlags;
import unnamed.DevLog;
import unnamed.UriErrors;

/**
 * Abstracts a file or a document to a common object
 */
public abstract class StorageItem implements Serializable {

	/**
	 * Exception launched by {@link StorageItem} methods
	 */
	static public class StorageItemException extends Exception {
		public StorageItemException(String message, Throwable cause) {
			super(message, cause);
		}

		public StorageItemException(String message) {
			super(message);
		}
	}

	static public class TooBigException extends IOException {
	}

	/**
	 * Transient because Uri is not Serializable. writeObject and readObject carry it as a string.
	 */
	public transient Uri uri;

	public StorageItem(Uri uri) {
		this.uri = uri;
	}

	/**
	 * The {@link Uri} is not serializable, so it is read back from its string form
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
		uri = Uri.parse((String) stream.readObject());
	}

	/**
	 * The {@link Uri} is not serializable, so it is written in its string form
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.defaultWriteObject();
		// Written after the default fields, and readObject reads it back in the same order.
		stream.writeObject(uri.toString());
	}

	/**
	 * @return the file associated with this document, or null
	 */
	public abstract File getFile();

	/**
	 * @return return the {@link Path} associated with this file, or null
	 */
	abstract public Path toPath();

	/**
	 * @return the name of this file or directory
	 */
	public abstract String getName();

	/**
	 * @return the MIME type of this file, or null
	 */
	public abstract String getMimeType();

	/**
	 * @return the size or null if undetermined
	 */
	public abstract Long getSize();

	/**
	 * @return the parent, or null
	 */
	public abstract StorageItem getParent();

	/**
	 * @return true if this is a directory
	 */
	public abstract boolean isDirectory();

	/**
	 * @return a list of children, or null if not valid
	 */
	public abstract List<StorageItem> listChildren();

	/**
	 * @return a child by name, or null if not found
	 */
	public abstract StorageItem findChild(String name);

	/**
	 * Reads the entire file contents.
	 * @return the byte buffer
	 */
	public abstract ByteBuffer readContent(int maxSize);

	/**
	 * Creates a file in this parent directory
	 *
	 * @param fileName The name of the file
	 */
	public abstract StorageItem createFile(String fileName);

	/**
	 * Renames this file
	 *
	 * @param destinationFileName The new name
	 */
	public abstract StorageItem rename(String destinationFileName);

	/**
	 * Opens an {@link InputStream} for reading the content of this file
	 * @return An InputStream for reading this file, or null
	 */
	public abstract InputStream openInputStream();

	/**
	 * Opens an {@link OutputStream} for writing to this file.
	 * @return an OutputStream for writing to this file, or null
	 */
	abstract public OutputStream openOutputStream();

	/**
	 * @return true if there is a local file for this item and it is readable
	 */
	public final boolean isReadable() {
		File file = getFile();
		// Only items backed by a local file can be readable. Items whose getFile returns null
		// always give false.
		return file != null && Files.isReadable(file.toPath());
	}

	/**
	 * Creates the {@link StorageItem} subclass matching the scheme of the specified {@link Uri}
	 * @return null if the scheme is unknown
	 */
	public static StorageItem fromUri(Uri uri) {
		String scheme = uri.getScheme();
		// The scheme decides the subclass. Content URIs may become a StorageItemDocumentFile
		// through fromDocumentUri.
		switch (scheme) {
			case ContentResolver.SCHEME_CONTENT:
				return StorageItemDocument.fromDocumentUri(uri, null);

			case ContentResolver.SCHEME_FILE:
				return new StorageItemFile(uri);

			case "http":
			case "https":
				return new StorageItemHttp(uri);

			default:
				UriErrors.throwInvalidUri(uri, "Unknown scheme for ");
				return null;
		}
	}

	/**
	 * @return the application instance, or null if the application does not extend XApplication
	 */
	public static BaseApplication getApplication() {
		BaseApplication application = BaseApplication.getInstance();
		if (application == null) {
			// Callers receive null here and must check for it.
			DevLog.error("Application class must extend XApplication");
			return null;
		} else {
			return application;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		// Items of different subclasses are never equal, even with the same Uri. hashCode uses the
		// Uri alone, which stays consistent with this.
		if (o != null && getClass() == o.getClass()) {
			StorageItem item = (StorageItem) o;
			return uri.equals(item.uri);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return uri.hashCode();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{uri=" + uri + ", file=" + getFile() + ", name=" + getName()
				+ ", size=" + getSize() + ", isDirectory=" + isDirectory() + ", mimeType=" + getMimeType() + "}";
	}

	/**
	 * Rebuilds a {@link StorageItem} from its serialized form.
	 *
	 * @param newTreeUri If it is a {@link StorageItemDocument}, new Uri
	 *                                       to use for the tree.
	 * @return Can return null
	 */
	public static StorageItem fromSerialized(Uri newTreeUri, String serialized) {
		try {
			if (serialized == null || serialized.isEmpty())
				return null;

			// The first '|' separated part is the URL encoded document URI
			String[] parts = serialized.split("\\|");
			// Only the first '|' separated part is used, and any further parts are ignored. A
			// string without '|' is used whole.
			String encodedDocumentUri = parts[0];
			Uri documentUri = Uri.parse(URLDecoder.decode(encodedDocumentUri, StandardCharsets.UTF_8));

			// Only content URIs are moved under the new tree, keeping their document ID. File and
			// http URIs are rebuilt unchanged.
			if (newTreeUri != null && ContentResolver.SCHEME_CONTENT.equals(documentUri.getScheme())) {
				String documentId = DocumentsContract.getDocumentId(documentUri);
				documentUri = DocumentsContract.buildDocumentUriUsingTree(newTreeUri, documentId);
			}

			return StorageItem.fromUri(documentUri);
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.w("StorageItem", "Unable to rebuild StorageItem from " + serialized, e);
			}
			return null;
		}
	}

	/**
	 * Deletes the file or directory.
	 *
	 * @return True on success false on error
	 */
	public abstract boolean delete();

	/**
	 * Reads the entire content of the stream opened through the provided adapter.
	 * @return the buffer, flipped for reading
	 * @throws TooBigException if the content is larger than 8 MiB
	 */
	@SneakyThrows
	final public ByteBuffer readFully(CallbackAdapter adapter) {
		Long size = getSize();
		// 8 * 1024 * 1024 is 8388608 bytes. A known size above it fails before the stream is
		// opened.
		if (size != null && size > 8 * 1024 * 1024)
			throw new TooBigException();

		InputStream inputStream;
		// Kind 5 marks a document target, and every other kind is treated as a file.
		switch (adapter.kind) {
			default:
				inputStream = ((StorageItemFile) adapter.target).openInputStream();
				break;
			case 5:
				inputStream = ((StorageItemDocument) adapter.target).openInputStream();
				break;
		}
		// Closing the channel also closes the input stream.
		try (ReadableByteChannel byteChannel = Channels.newChannel(inputStream)) {
			// With an unknown size the buffer holds the limit plus one byte, so filling it proves
			// the content is over 8 MiB. Example: 8388608 bytes leave one byte free and the read
			// ends at the stream end, while 8388609 bytes fill it and throw.
			ByteBuffer buffer = ByteBuffer.allocate(size != null ? (int) (long) size : 8 * 1024 * 1024 + 1);
			while (true) {
				int read = byteChannel.read(buffer);

				// breaks at the end of the stream
				if (read == -1)
					break;

				// keeps reading while there is free space
				if (buffer.remaining() > 0)
					continue;

				// a full buffer of unknown size means the content exceeds the limit
				if (size == null)
					throw new TooBigException();

				// With a known size, a full buffer ends the read without waiting for the stream
				// end, and bytes past the reported size are not read. A size of 0 gives an empty
				// buffer at once.
				break;
			}
			buffer.flip();
			return buffer;
		}
	}
}
