package unnamed;

/** Told when a pending call starts or is cancelled. */
public interface PendingCallListener {
    void onStart();

    void onCancel();
}
