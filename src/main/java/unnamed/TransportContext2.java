/*
 * Immutable key made of a backend name, optional extras bytes and a priority. withPriority
 * rebuilds a copy through the CacheHeaders builder from newBuilder, keeping the name and extras.
 * equals and hashCode use the array's contents, so separate but equal byte arrays give equal keys.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

public final class TransportContext2 {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext2(String str, byte[] bArr, Priority priority) {
        this.backendName = str;
        this.extras = bArr;
        this.priority = priority;
    }

    /**
     * The builder starts with Priority.DEFAULT, so a build that never sets a priority still gets
     * one.
     */
    public static CacheHeaders newBuilder() {
        CacheHeaders cacheHeaders = new CacheHeaders(6);
        cacheHeaders.priority = Priority.DEFAULT;
        return cacheHeaders;
    }

    public final TransportContext2 withPriority(Priority priority) {
        CacheHeaders builder = newBuilder();
        builder.setBackendName(this.backendName);
        // A null priority is reported through ThrowingHelper.throwNullPointer with the message
        // "Null priority" instead of being copied into the builder.
        if (priority != null) {
            builder.priority = priority;
            builder.extras = this.extras;
            return builder.build();
        }
        ThrowingHelper.throwNullPointer("Null priority");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext2) {
            TransportContext2 transportContext2 = (TransportContext2) obj;
            // Arrays.equals compares contents and treats two null extras as equal, while
            // backendName and priority must be non-null or this line throws.
            if (this.backendName.equals(transportContext2.backendName) && Arrays.equals(this.extras, transportContext2.extras) && this.priority.equals(transportContext2.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the same three fields that equals checks, using Arrays.hashCode so equal contents
        // give equal hashes.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        byte[] bArr = this.extras;
        // Null extras print as an empty string, and flag 2 (Base64.NO_WRAP) keeps the encoding on
        // one line, giving for example "TransportContext(b, DEFAULT, )".
        String encodedExtras = bArr == null ? "" : Base64.encodeToString(bArr, 2);
        return LogBuilder.appendTo(new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "), encodedExtras, ")");
    }
}
