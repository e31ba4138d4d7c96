package unnamed;

public abstract class SharedLockHolder {
    /**
     * A single static instance, shared by every user of this class.
     */
    public static final com.google.android.gms.internal.ads.x sharedLock = new com.google.android.gms.internal.ads.x();

    static {
        // Reading this field makes sure StaticState is initialized.
        int value = StaticState.value;
    }
}
