/*
 * An immutable Serializable record of an HTTP response's status and content headers, set once by
 * its constructor. Java serialization writes every field except the transient cache headers, so a
 * non-null contentDisposition must itself be serializable or writing the object fails.
 */
package unnamed;

import java.io.Serializable;

/**
 * The headers of an HTTP response that the app reads.
 */
public final class ResponseInfo implements Serializable {
    public final String finalUrl;
    public final int statusCode;
    public final String statusMessage;
    public final String contentType;
    public final String charset;
    public final long contentLength;
    /**
     * Skipped by serialization: a deserialized copy has null here although the field is final.
     */
    public final transient CacheHeaders cacheHeaders;
    public final ContentDisposition contentDisposition;

    public ResponseInfo(String finalUrl, int statusCode, String statusMessage, String contentType, String charset,
            long contentLength, CacheHeaders cacheHeaders, ContentDisposition contentDisposition) {
        this.finalUrl = finalUrl;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.contentType = contentType;
        this.charset = charset;
        this.contentLength = contentLength;
        this.cacheHeaders = cacheHeaders;
        this.contentDisposition = contentDisposition;
    }

    @Override
    public final String toString() {
        // Text for logs; cacheHeaders is left out, and an absent string prints as 'null' inside
        // quotes.
        return "ResponseInfo{finalUrl='" + finalUrl + "', statusCode=" + statusCode + ", statusMessage='" + statusMessage
                + "', contentType='" + contentType + "', charset='" + charset + "', contentLength=" + contentLength
                + ", contentDisposition=" + contentDisposition + '}';
    }
}
