/** Stand-in: gRPC/OkHttp internals: told when a pending call starts or is cancelled. */
package unnamed;

/** Told when a pending call starts or is cancelled. */
public interface PendingCallListener {
    void onStart();

    void onCancel();
}
