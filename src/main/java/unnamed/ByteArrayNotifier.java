package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.Objects;

public final class ByteArrayNotifier implements ListenerHolder.Notifier {
    public final byte[] data;

    /**
     * The owner is only checked for null and is not stored. Only data is kept.
     */
    public ByteArrayNotifier(NotifierOwner owner, byte[] data) {
        this.data = data;
        Objects.requireNonNull(owner);
    }

}
