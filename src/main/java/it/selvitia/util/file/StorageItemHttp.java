/*
 * Read-only remote resource behind an http or https Uri; writes, navigation and file access return
 * null, false or throw. readContent submits a fetch task for the Uri to the shared executor
 * through the connection field and blocks for the result. Response headers then overwrite name,
 * size and MIME type, so those getters reflect the server only after a successful read. connection
 * must be set before reading.
 */
package it.selvitia.util.file;

import android.net.Uri;
import android.util.Log;

import java.nio.file.Path;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import lombok.SneakyThrows;
import unnamed.Base32Encoder;
import unnamed.ByteBufferSource;
import unnamed.ContentDisposition;
import unnamed.DebugFlags;
import unnamed.FetchResult;
import unnamed.FlexibleAdapter;
import unnamed.HttpFetchTask;
import unnamed.ResponseInfo;
import unnamed.UriErrors;

/**
 * A readonly {@link StorageItem} which calls a given URL to get its contents.
 */
public class StorageItemHttp extends StorageItem implements Serializable {
    // state
    private String name;
    /**
     * These fields are serialized, while maxSize and connection are transient and come back as 0
     * and null after deserialization, so reads fail until a connection is assigned again.
     */
    private String mimeType;
    private Long size;

    // parameters
    public transient int maxSize;

    // complex stuff
    public transient ByteBufferSource connection;

    public StorageItemHttp(Uri uri) {
        super(uri);

        boolean isHttp = "http".equals(uri.getScheme()) || "https"
                .equals(uri.getScheme());
        if (!isHttp) {
            UriErrors.throwInvalidUri(uri, "Wrong http scheme for ");
            throw null;
        }
        String path = uri.getPath();
        if (path == null) {
            UriErrors.throwInvalidUri(uri, "Invalid path for ");
            throw null;
        }

        // Provisional name, e.g. "report.pdf" for a path ending in /files/report.pdf; a
        // Content-Disposition filename from a later response replaces it.
        name = uri.getLastPathSegment();

        if (DebugFlags.enabled) Log.v("StorageItemHttp", "Created " + this);
    }

    @Override
    @SneakyThrows
    public final StorageItem createFile(String mimeTypeKey) {
        throw new StorageItem.StorageItemException("Unsupported operation");
    }

    @Override
    public final boolean delete() {
        return false;
    }

    @Override
    public final File getFile() {
        return null;
    }

    @Override
    public final String getMimeType() {
        return mimeType;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final StorageItem getParent() {
        return null;
    }

    @Override
    public final Path toPath() {
        return null;
    }

    @Override
    public final Long getSize() {
        return size;
    }

    @Override
    public final StorageItem findChild(String mimeTypeKey) {
        return null;
    }

    @Override
    public final boolean isDirectory() {
        return false;
    }

    @Override
    public final List listChildren() {
        return null;
    }

    @Override
    @SneakyThrows
    public final ByteBuffer readContent(int maxBytes) {
        ByteBufferSource connection = this.connection;
        if (connection == null) {
            FlexibleAdapter.throwIoException("Unsupported operation");
            return null;
        }

        String url = uri.toString();
        Base32Encoder request = new Base32Encoder(maxBytes, 5, (byte) 0);
        FetchResult result = null;
        // connection.lock allows one request at a time per connection, while the inner lock on the
        // connection object guards its closed flag and the in-flight future, which the finally
        // block clears whatever the outcome.
        synchronized (connection.lock) {
            // The static counter gives each request its own number, used to tag its log lines.
            int requestId = ByteBufferSource.requestCounter.getAndIncrement();
            HttpFetchTask task = new HttpFetchTask(connection, requestId, url, request);

            // submit the request, unless the connection has been closed
            Future future = null;
            try {
                synchronized (connection) {
                    if (!connection.closed)
                        future = connection.future = ByteBufferSource.executor.submit(task);
                }
            } catch (Exception e) {
                if (DebugFlags.enabled)
                    Log.w("URLConnection", connection.name + "#" + requestId + " Error in Future submission", e);
            }

            // wait for the result; a cancelled request gives no result
            if (future != null) {
                // Interruption and task failure both surface as IOException, while a cancellation
                // is only logged and ends in a null return below.
                try {
                    result = (FetchResult) future.get();
                } catch (CancellationException e) {
                    if (DebugFlags.enabled)
                        Log.d("URLConnection", connection.name + "<" + requestId + " cancelled");
                } catch (InterruptedException e) {
                    throw new IOException(e);
                } catch (ExecutionException e) {
                    if (DebugFlags.enabled)
                        Log.i("URLConnection", connection.name + "#" + requestId + " Error requesting URL: " + url, e);
                    throw new IOException(e);
                } finally {
                    synchronized (connection) {
                        connection.future = null;
                    }
                }
            }
        }
        if (result == null)
            return null;

        // HTTP STATUS
        ResponseInfo header = result.header;
        // Anything but 200, such as 404 or 206, is reported as WrongHttpStatusCode carrying the
        // whole header.
        if (header.statusCode != 200)
            throw new WrongHttpStatusCode(header);

        // NAME
        ContentDisposition disposition = header.contentDisposition;
        // A missing filename keeps the previous name and a negative (unknown) content length
        // leaves size unchanged, whereas the MIME type is always overwritten, even with null.
        if (disposition != null && disposition.filename != null)
            name = disposition.filename;

        // SIZE
        if (header.contentLength >= 0)
            size = header.contentLength;

        // MIME TYPE
        mimeType = header.contentType;

        // CONTENT
        ByteBuffer data = (ByteBuffer) result.body;
        // A null body is reported as TooBigException rather than returned as empty content.
        if (data == null)
            throw new StorageItem.TooBigException();

        return data;
    }

    @Override
    @SneakyThrows
    public final InputStream openInputStream() {
        if (connection != null) {
            // maxSize is the byte limit here, and the whole body is buffered in memory first; a
            // cancelled request becomes an IOException instead of a null stream.
            ByteBuffer content = readContent(maxSize);
            if (content == null)
                throw new IOException("Request not completed");
            byte[] bytes = content.array();
            return new ByteArrayInputStream(bytes);
        }

        FlexibleAdapter.throwIoException("Unsupported operation");
        return null;
    }

    @Override
    @SneakyThrows
    public final OutputStream openOutputStream() {
        throw new IOException("Unsupported operation");
    }

    @Override
    public final StorageItem rename(String filename) {
        return null;
    }

    /**
     * Lets callers inspect the status and other headers of a rejected response.
     */
    public static class WrongHttpStatusCode extends IOException {
        private final ResponseInfo header;

        public WrongHttpStatusCode(ResponseInfo header) {
            this.header = header;
        }

        public final ResponseInfo getHeader() {
            return header;
        }
    }
}
