package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumableFailure extends CompletedState {
    // The updater looks the field up by this exact name.
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumableFailure.class, "_resumed$volatile");
    /**
     * Must stay a volatile int, because AtomicIntegerFieldUpdater rejects any other field type.
     */
    private volatile int _resumed$volatile;

    public ResumableFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
