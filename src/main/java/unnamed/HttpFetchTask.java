/*
 * Runs one blocking request through HttpURLConnection as a Callable and returns a FetchResult. The
 * result holds the parsed response metadata and, when the body is small enough, the whole body.
 * For HTTPS it installs the owner's SSL socket factory and records the host on the owner's trust
 * manager before connecting. Headers become a ResponseInfo with MIME type, charset, length, cache
 * headers and disposition, and the body is buffered only if the declared length fits
 * cachePolicy.maxSize. The finally block closes the stream or disconnects, and debug logging runs
 * only while DebugFlags.enabled is set.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public final class HttpFetchTask implements Callable {
   public final ByteBufferSource owner;
   public final int requestId;
   public final String url;
   public final Base32Encoder cachePolicy;

   public HttpFetchTask(ByteBufferSource owner, int requestId, String url, Base32Encoder cachePolicy) {
      this.owner = owner;
      this.requestId = requestId;
      this.url = url;
      this.cachePolicy = cachePolicy;
   }

   @Override
   public final Object call() throws IOException {
      // sourceId and requestId prefix every log line so output from concurrent fetches can be told
      // apart.
      int sourceId = this.owner.sourceId;
      if (DebugFlags.enabled) {
         TextHelper.appendAndLog(new StringBuilder().append(sourceId).append(">").append(this.requestId).append(" Requesting URL: ").append(this.url), ", null", "URLConnection");
      }

      HttpURLConnection connection = null;
      InputStream stream = null;
      try {
         URL requestUrl = new URL(this.url);
         // The cast requires an http or https URL; a connection for another scheme fails it with
         // ClassCastException.
         connection = (HttpURLConnection) requestUrl.openConnection();
         if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(this.owner.sslSocketFactory);
            // The host is stored on trustManager.hostnameHolder before connect(), which is where
            // the TLS handshake takes place.
            PlatformTrustManager trustManager = this.owner.trustManager;
            String host = requestUrl.getHost();
            if (DebugFlags.enabled) {
               Log.v("X509TrustManager", "setHost() called with: host = [" + host + "]");
            }

            trustManager.hostnameHolder.set(host);
         }

         if (DebugFlags.enabled) {
            for (Map.Entry entry : connection.getRequestProperties().entrySet()) {
               Log.v("URLConnection", sourceId + "=" + this.requestId + " H> " + (String) entry.getKey() + ": " + entry.getValue());
            }
         }

         connection.connect();

         // getInputStream throws IOException for error status codes, so the error stream is read
         // instead to keep error bodies; stream stays null if the server sent none.
         try {
            stream = new BufferedInputStream(connection.getInputStream());
         } catch (IOException e) {
            Log.d("URLConnection", sourceId + "=" + this.requestId + " Switching input to error stream due to error", e);
            InputStream errorStream = connection.getErrorStream();
            stream = errorStream != null ? new BufferedInputStream(errorStream) : null;
         }

         // getURL reflects any redirects the connection followed, so finalUrl can differ from url.
         String finalUrl = connection.getURL().toExternalForm();
         String contentType = connection.getContentType();
         String charset;
         String mimeType;
         // Example: "text/html; Charset=\"UTF-8\"" gives mimeType "text/html" and charset UTF-8.
         // The prefix test ignores case and surrounding quotes are stripped. An empty value keeps
         // ISO-8859-1, and with several charset parameters the last non-empty one wins.
         if (contentType != null) {
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            charset = "ISO-8859-1";
            for (int i = 1; i < parts.length; i++) {
               String part = parts[i].trim();
               if (part.toLowerCase().startsWith("charset=")) {
                  String value = part.substring(8);
                  if (value.length() >= 2 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
                     value = value.substring(1, value.length() - 1);
                  }

                  if (!value.isEmpty()) {
                     charset = value;
                  }
               }
            }
         } else {
            // Without a Content-Type header mimeType is null and charset uses the same ISO-8859-1
            // default as a missing parameter.
            charset = "ISO-8859-1";
            mimeType = null;
         }

         // getContentLength returns -1 when the length is unknown or does not fit an int.
         long contentLength = connection.getContentLength();
         String cacheControl = connection.getHeaderField("Cache-Control");
         String lastModifiedHeader = connection.getHeaderField("Last-Modified");
         Date lastModified;
         // An unparsable Last-Modified date is treated like a missing one instead of failing the
         // whole fetch.
         if (lastModifiedHeader != null) {
            try {
               lastModified = HttpDateParser.parse(lastModifiedHeader);
            } catch (Exception e) {
               lastModified = null;
            }
         } else {
            lastModified = null;
         }

         String etag = connection.getHeaderField("Etag");
         String dispositionHeader = connection.getHeaderField("Content-Disposition");
         ContentDisposition disposition = dispositionHeader == null ? null : new ContentDisposition(dispositionHeader);
         int responseCode = connection.getResponseCode();
         String responseMessage = connection.getResponseMessage();
         CacheHeaders cacheHeaders = new CacheHeaders(cacheControl, lastModified, etag, 24);
         ResponseInfo response = new ResponseInfo(finalUrl, responseCode, responseMessage, mimeType, charset, contentLength, cacheHeaders, disposition);
         if (DebugFlags.enabled) {
            for (Map.Entry entry : connection.getHeaderFields().entrySet()) {
               Log.v("URLConnection", sourceId + "=" + this.requestId + " H< " + (String) entry.getKey() + ": " + entry.getValue());
            }

            Log.d("URLConnection", sourceId + "=" + this.requestId + " " + response);
         }

         ByteBuffer body;
         long length;
         // A length of -1 also passes this test, so a body of undeclared size is read fully
         // regardless of maxSize; a known length above maxSize, or no stream at all, yields a null
         // body.
         if (stream != null && (length = response.contentLength) <= this.cachePolicy.maxSize) {
            int size = (int) length;
            // The declared length presizes the buffer and -1 falls back to 4096; for example,
            // length 1500 gives a 1500-byte buffer, filled in 4096-byte chunks until read returns
            // -1.
            ByteArrayOutputStream output = new ByteArrayOutputStream(size < 0 ? 4096 : size);
            byte[] chunk = new byte[4096];
            while (true) {
               int read = stream.read(chunk);
               if (read == -1) {
                  break;
               }

               output.write(chunk, 0, read);
            }

            body = ByteBuffer.wrap(output.toByteArray());
         } else {
            body = null;
         }

         // The finally block runs after this return and also after any IOException thrown above.
         return new FetchResult(response, body);
      } finally {
         // A closed stream keeps the connection reusable; disconnect only when there is nothing to close or closing failed.
         if (stream != null) {
            // If close() succeeds, connection becomes null and both disconnect checks skip. If
            // close() throws, the inner finally disconnects and the exception propagates past the
            // block below.
            try {
               stream.close();
               connection = null;
               if (DebugFlags.enabled) {
                  Log.d("URLConnection", sourceId + "<" + this.requestId + " closed");
               }
            } finally {
               if (connection != null) {
                  connection.disconnect();
                  if (DebugFlags.enabled) {
                     Log.d("URLConnection", sourceId + "<" + this.requestId + " disconnected");
                  }
               }
            }
         }

         // Reached with a non-null connection only when no stream was obtained, including failures
         // before or during connect.
         if (connection != null) {
            connection.disconnect();
            if (DebugFlags.enabled) {
               Log.d("URLConnection", sourceId + "<" + this.requestId + " disconnected");
            }
         }
      }
   }
}
