/*
 * Represents one document behind a content Uri, with its id, display name, size and MIME type
 * copied from a ContentResolver row when the object is built. The constructor reads a single
 * cursor row, either supplied by the caller or queried for the Uri. Listing and child lookup query
 * the tree's child-documents Uri and build each child from that row cursor, so no extra query is
 * made per child. Directory status comes only from the stored MIME type.
 */
package it.selvitia.util.file;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.nio.file.Path;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import unnamed.CallbackAdapter;
import unnamed.DebugFlags;
import unnamed.FileNameUtils;
import unnamed.UriErrors;

/**
 * A file or a directory accessed through {@link DocumentsContract}.
 */
public class StorageItemDocument extends StorageItem implements Serializable {
	/**
	 * These are the four columns the constructor reads; child queries use them too, so every row
	 * already carries what a child needs.
	 */
	final static public String[] DEFAULT_PROJECTION =
			{ DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_MIME_TYPE,
					DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_SIZE };

	/** The document ID */
	protected String id;

	/** The file name */
	protected String name;

	/** Document MIME type */
	protected String mimeType;

	/** null if unknown */
	protected Long size;

	/**
	 * @param c the cursor positioned on the document, or null to query it
	 */
	@SneakyThrows
	public StorageItemDocument(Uri uri, Cursor c) {
		// A caller-supplied cursor must already sit on the document's row; it is read at its
		// current position and left open for the caller.
		super(uri);
		Cursor cursor = c;
		boolean cursorProvided = cursor != null;

		try {
			if (!cursorProvided) {
				ContentResolver resolver = getApplication().getContentResolver();
				try {
					// A failure of the projected query is swallowed, and a null result triggers a
					// second query that asks for all columns.
					cursor = resolver.query(uri, DEFAULT_PROJECTION, null, null, null);
				} catch (Exception ignored) {
				}

				// Retry without a projection
				if (cursor == null)
					cursor = resolver.query(uri, null, null, null, null);

				// An empty result means the document does not exist; the exception is wrapped
				// below into a StorageItemException, which SneakyThrows lets escape undeclared.
				if (cursor == null || !cursor.moveToFirst())
					throw new Exception("File not found in ContentResolver");
			}

			// Each column is optional: a missing column (index -1) or a null value leaves the
			// field null, so getName, getSize and getMimeType can return null.
			int columnIndex;
			columnIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
			if (columnIndex != -1 && !cursor.isNull(columnIndex))
				this.id = cursor.getString(columnIndex);

			columnIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
			if (columnIndex != -1 && !cursor.isNull(columnIndex))
				this.name = cursor.getString(columnIndex);

			columnIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE);
			if (columnIndex != -1 && !cursor.isNull(columnIndex))
				this.size = cursor.getLong(columnIndex);

			columnIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE);
			if (columnIndex != -1 && !cursor.isNull(columnIndex))
				this.mimeType = cursor.getString(columnIndex);

			if (DebugFlags.enabled) {
				Log.v("StorageItemDocument", "Created " + this);
			}
		} catch (Exception e) {
			throw new StorageItem.StorageItemException("Unable to create StorageItemDocument for " + uri, e);
		} finally {
			if (!cursorProvided && cursor != null)
				cursor.close();
		}
	}

	/**
	 * Valid for all documents
	 */
	public static StorageItemDocument fromDocumentUri(Uri documentUri, Cursor documentCursor) {
		// The null return is reached only if throwInvalidUri returns instead of throwing.
		if (!ContentResolver.SCHEME_CONTENT.equals(documentUri.getScheme())) {
			UriErrors.throwInvalidUri(documentUri, "Wrong document scheme for ");
			return null;
		}

		// Documents from this authority get the StorageItemDocumentFile subclass; every other
		// content authority gets this class.
		if ("com.android.externalstorage.documents".equals(documentUri.getAuthority())) {
			return new StorageItemDocumentFile(documentUri, documentCursor);
		}
		return new StorageItemDocument(documentUri, documentCursor);
	}

	@Override
	public File getFile() {
		return null;
	}

	@Override
	public Path toPath() {
		return null;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final String getMimeType() {
		// A directory reports null here even though mimeType holds the directory type.
		return isDirectory() ? null : mimeType;
	}

	@Override
	public final Long getSize() {
		return size;
	}

	@Override
	public StorageItem getParent() {
		return null;
	}

	@Override
	public final boolean isDirectory() {
		return DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType);
	}

	@Override
	public final StorageItem findChild(String childName) {
		// The children are queried and matched by display name
		if (id == null || !isDirectory())
			return null;

		Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, id);
		try {
			Cursor cursor = getApplication().getContentResolver().query(children,
					DEFAULT_PROJECTION, null, null, null);

			StorageItem child = null;
			try {
				int idIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
				// Rows are scanned in order and compared with a case-sensitive equals, so when
				// names are duplicated the first row wins; the matching row's cursor feeds the
				// child's constructor.
				while (cursor.moveToNext()) {
					int nameColIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
					if (nameColIndex != -1 && !cursor.isNull(nameColIndex) &&
							childName.equals(cursor.getString(nameColIndex))) {
						child = StorageItemDocument.fromDocumentUri(
								DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(idIndex)),
								cursor);
						break;
					}
				}
			} catch (Throwable throwable) {

				// On failure the cursor is closed, any error from close is attached as suppressed,
				// and the original is rethrown.
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable throwable2) {
						throwable.addSuppressed(throwable2);
					}
				}
				throw throwable;
			}

			if (cursor != null) {
				cursor.close();
			}
			return child;
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.w("StorageItemDocument", "Failed query", e);
			}
		}

		// Null therefore covers no directory, no match and a failed query, with no way to tell
		// them apart.
		return null;
	}

	@Override
	public final List<StorageItem> listChildren() {
		if (id == null || !isDirectory())
			return null;

		Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, id);

		List<StorageItem> childList = new ArrayList<>();
		try {
			Cursor cursor = getApplication().getContentResolver().query(children, DEFAULT_PROJECTION, null, null, null);

			try {
				int idIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
				while (cursor.moveToNext())
					childList.add(StorageItemDocument.fromDocumentUri(
							DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(idIndex)),
							cursor));
			} catch (Throwable throwable) {
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable throwable2) {
						throwable.addSuppressed(throwable2);
					}
				}
				throw throwable;
			}

			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.w("StorageItemDocument", "Failed query", e);
			}
		}

		// Unlike the not-a-directory case, a failed query yields an empty or partial list rather
		// than null, keeping any children added before the failure.
		return childList;
	}

	@Override
	public final ByteBuffer readContent(int maxSize) {
		// Adapter kind 5 makes readFully open this document's own input stream; readFully rejects
		// content whose size exceeds 8 MiB.
		return readFully( new CallbackAdapter(5, this));
	}

	@SneakyThrows
	@Override
	public final InputStream openInputStream() {
		return getApplication().getContentResolver().openInputStream(uri);
	}

	@SneakyThrows
	@Override
	public final OutputStream openOutputStream() {
		// Mode "wt" opens the document for writing and truncates its existing content.
		return getApplication().getContentResolver().openOutputStream(uri, "wt");
	}

	/*
	 * Valid for all documents
	 */
	@SneakyThrows
	@Override
	public final StorageItem createFile(String fileName) {
		// The MIME type is looked up from the lowercased file extension; when MimeTypeMap knows
		// none, application/octet-stream is used.
		String mimeType = MimeTypeMap.getSingleton()
				.getMimeTypeFromExtension(FileNameUtils.getExtension(fileName).toLowerCase());
		if (mimeType == null)
			mimeType = "application/octet-stream";
		try {
			if (!isDirectory())
				throw new StorageItemException("Not a directory");

			ContentResolver resolver = getApplication().getContentResolver();
			// Any failure, including a target that is not a directory, is rethrown as
			// StorageItemException; the new item is built by querying the created Uri afresh.
			Uri createdUri = DocumentsContract.createDocument(resolver, uri, mimeType, fileName);

			// No projection nor the cursor is needed
			return fromDocumentUri(createdUri, null);
		} catch (Exception e) {
			throw new StorageItemException("Unable to create file " + fileName + " in " + uri, e);
		}
	}

	@Override
	public final StorageItem rename(String destinationFileName) {
		try {
			ContentResolver resolver = getApplication().getContentResolver();
			Uri newUri = DocumentsContract.renameDocument(resolver, uri, destinationFileName);
			// A null Uri from the provider and any exception both end in a null result.
			if (newUri != null)
				return StorageItemDocument.fromDocumentUri(newUri, null);
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.w("StorageItemDocument", "Unable to rename " + uri + " to " + destinationFileName, e);
			}
		}

		return null;
	}

	/*
	 * Valid for all documents
	 */
	@Override
	public final boolean delete() {
		try {
			ContentResolver resolver = getApplication().getContentResolver();
			// Returns false when deletion throws, and the cause is logged only when DebugFlags is
			// enabled.
			return DocumentsContract.deleteDocument(resolver, uri);
		} catch (Exception e) {
			if (DebugFlags.enabled) {
				Log.w("StorageItemDocument", "Unable to delete " + uri, e);
			}
			return false;
		}
	}

	public Uri getTreeUri() {
		// This class tracks no tree Uri, so it always reports null.
		return null;
	}

	@Override
	public final String toString() {
		return super.toString() + " id=" + id;
	}
}
