/*
 * Contract for handling message objects: writing them out, merging from a reader, from a byte
 * range or from another message, computing size and hash, comparing, checking initialization,
 * making them immutable and creating new instances.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzadu;

import java.io.IOException;

public interface MessageSchema {

    void writeTo(Object obj, AdSignalCallbacks writer) throws IOException;

    void mergeFromReader(Object msg, MessageReader reader, zzadf extensionRegistry);

    /**
     * Reads the bytes of data starting at position, bounded by length.
     */
    void mergeFromBytes(Object msg, byte[] data, int position, int length, ExtensionRegistry extensionRegistry);

    void mergeMessages(Object msg1, Object msg2);

    int getSerializedSize(zzadu msg);

    int hashMessage(zzadu msg);

    boolean messagesEqual(zzadu msg1, zzadu msg2);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    Object newInstance();
}
