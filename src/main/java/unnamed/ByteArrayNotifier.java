package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.Objects;

public final class ByteArrayNotifier implements ListenerHolder.Notifier {
    public final byte[] payload;

    /**
     * The owner is only checked for null and is not stored. Only the bytes are kept, as payload.
     */
    public ByteArrayNotifier(NotifierOwner owner, byte[] data) {
        this.payload = data;
        Objects.requireNonNull(owner);
    }

}
