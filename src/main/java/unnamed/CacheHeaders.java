package unnamed;

import java.util.Date;

/**
 * Value holder whose kind selects its use. Kind 24: the caching headers of an HTTP response
 * (Cache-Control, Last-Modified, ETag).
 */
public final class CacheHeaders {
    public final int kind;
    public final String cacheControl;
    public final Date lastModified;
    public final String etag;
    /** Kind 6: the transport context being built. */
    public String backendName;
    public com.google.android.datatransport.Priority priority;
    public byte[] extras;

    public CacheHeaders(String cacheControl, Date lastModified, String etag, int kind) {
        this.kind = kind;
        this.cacheControl = cacheControl;
        this.lastModified = lastModified;
        this.etag = etag;
    }

    public CacheHeaders(int kind) {
        this((String) null, null, null, kind);
    }

    /** Kind 27: the context and the two clocks that stamp events. */
    public CacheHeaders(android.content.Context context, Provider2 wallClock, TimeKeeper monotonicClock, int kind) {
        this((String) null, null, null, kind);
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public android.content.Context context;
    public Provider2 wallClock;
    public TimeKeeper monotonicClock;

    public final CacheHeaders setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public final TransportContext2 build() {
        String missing = this.backendName == null ? " backendName" : "";
        if (this.priority == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TransportContext2(this.backendName, this.extras, this.priority);
    }

    /**
     * Scheduler role: asks for an upload of context's events (attempt number, force). No upload
     * backend is served here, so nothing is scheduled.
     */
    public final void schedule(TransportContext2 context, int attempt, boolean force) {
    }

    @Override
    public final String toString() {
        return "CacheHeaders{cacheControl='" + cacheControl + "', lastModified=" + lastModified + ", etag='" + etag + "'}";
    }
}
