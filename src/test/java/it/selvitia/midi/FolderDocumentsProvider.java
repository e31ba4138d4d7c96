/*
 * Serves a folder below external storage through the documents contract, so code can list, open,
 * delete and rename its files by document uri. serve registers the provider under two authorities
 * and returns a tree uri. documentUri builds single-document uris. Both encode a file as
 * "primary:" plus its path relative to external storage, which file turns back into a File. query
 * answers for one document or a folder's children, openFile opens the file, and call carries out
 * delete and rename.
 */
package it.selvitia.midi;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import java.util.List;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/**
 * A document provider over one folder of the test, as the device's storage provider serves the
 * folder the user picks in the system picker: document ids are paths below the folder.
 */
public final class FolderDocumentsProvider extends ContentProvider {
	/**
	 * The device storage provider's authority, so the uris built here match the ones the system
	 * picker returns.
	 */
	public static final String AUTHORITY = "com.android.externalstorage.documents";
	/** The same files as another app's provider serves them, read only through the content resolver. */
	public static final String OTHER_AUTHORITY = "it.selvitia.test.documents";
	/**
	 * The order must match the order of the add calls in addRow.
	 */
	private static final String[] DOCUMENT_COLUMNS = { Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
			Document.COLUMN_DISPLAY_NAME, Document.COLUMN_SIZE, Document.COLUMN_FLAGS };

	/** Serves the external storage and returns the tree uri the folder picker gives for {@code dir}. */
	public static Uri serve(File dir) {
		// Created first because file() throws for a missing path, so an absent folder would make
		// every query empty.
		dir.mkdirs();
		// Each authority gets its own instance, but all state is on the file system, so both serve
		// the same files.
		for (String authority : new String[] { AUTHORITY, OTHER_AUTHORITY }) {
			ProviderInfo info = new ProviderInfo();
			info.authority = authority;
			info.exported = true;
			info.grantUriPermissions = true;
			// Builds an instance and creates it with the given info.
			Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(info);
		}
		// For external storage plus "/Home" the document id is "primary:Home".
		return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + relative(dir));
	}

	/** The document uri of a file, as the document picker returns one. */
	public static Uri documentUri(File file) {
		return documentUri(file, AUTHORITY);
	}

	public static Uri documentUri(File file, String authority) {
		return DocumentsContract.buildDocumentUri(authority, "primary:" + relative(file));
	}

	private static String relative(File file) {
		return Environment.getExternalStorageDirectory().toPath().relativize(file.toPath()).toString();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	private static File file(String id) throws FileNotFoundException {
		// Drops the first eight characters whatever they are, so ids must start with "primary:".
		File f = new File(Environment.getExternalStorageDirectory(), id.substring("primary:".length()));
		if (!f.exists())
			throw new FileNotFoundException(id);
		return f;
	}

	private static void addRow(MatrixCursor cursor, String id, File f) {
		String name = f.getName();
		// Only ".mid" maps to "audio/midi"; a ".kar" file is reported as octet-stream.
		String mime = f.isDirectory() ? Document.MIME_TYPE_DIR
				: name.endsWith(".mid") ? "audio/midi" : "application/octet-stream";
		// Folders have no size. The flags advertise delete and rename, which call handles.
		cursor.newRow().add(id).add(mime).add(name).add(f.isDirectory() ? null : f.length())
				.add(Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(DOCUMENT_COLUMNS);
		List<String> segments = uri.getPathSegments();
		try {
			String id = DocumentsContract.getDocumentId(uri);
			// Listing uris end in a "children" segment; any other uri describes the document
			// itself.
			if ("children".equals(segments.get(segments.size() - 1))) {
				File[] children = file(id).listFiles();
				if (children != null)
					for (File child : children)
						addRow(cursor, id + (id.endsWith(":") ? "" : "/") + child.getName(), child);
			} else {
				addRow(cursor, id, file(id));
			}
		} catch (FileNotFoundException e) {
			// A missing document or folder yields an empty cursor rather than an error.
			return cursor;
		}
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		// extras must hold the document uri; every request reads its id from it.
		Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
		String id = DocumentsContract.getDocumentId(uri);
		Bundle out = new Bundle();
		try {
			File from = file(id);
			if (DocumentsContract.METHOD_DELETE_DOCUMENT.equals(method)) {
				if (!from.delete())
					throw new IllegalStateException("cannot delete " + id);
			} else if (DocumentsContract.METHOD_RENAME_DOCUMENT.equals(method)) {
				String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
				// As the storage provider does, a name in use gets a number: "b (1).kar"
				File to = new File(from.getParentFile(), name);
				// Numbering goes before the extension: with "b.kar" and "b (1).kar" taken, the
				// file becomes "b (2).kar". A name with no dot gets " (1)" appended.
				int dot = name.lastIndexOf('.');
				for (int n = 1; to.exists(); n++)
					to = new File(from.getParentFile(), dot < 0 ? name + " (" + n + ")"
							: name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
				if (!from.renameTo(to))
					throw new IllegalStateException("cannot rename " + id + " to " + name);
				// Only the last path segment changes: "primary:Home/b.kar" renamed to "c.kar"
				// becomes "primary:Home/c.kar".
				String newId = id.substring(0, id.lastIndexOf('/') + 1) + to.getName();
				// A tree uri stays inside its tree, so the caller keeps its grant on the renamed
				// document.
				out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.isTreeUri(uri)
						? DocumentsContract.buildDocumentUriUsingTree(uri, newId) : DocumentsContract.buildDocumentUri(AUTHORITY, newId));
			}
		} catch (FileNotFoundException e) {
			// A missing document fails the call unchecked, since call cannot throw the checked
			// exception.
			throw new IllegalStateException(e);
		}
		// Delete, and any method not handled above, returns an empty bundle.
		return out;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The generic resolver writes are refused; documents change only through call.
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
