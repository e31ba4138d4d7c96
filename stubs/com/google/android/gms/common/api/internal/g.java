// Stand-in for com.google.android.gms.common.api.internal.g (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public class g {
    public java.util.concurrent.locks.Lock l;
    public boolean k;
    public com.google.android.gms.common.ConnectionResult j;
    public ConnectionCallbacks d;
    public Callbacks b;
    public Object i;
    public android.os.Bundle h;
    public void g() {}
    public ConnectionCallbacks c;

    /** The client's own connection callbacks. */
    public interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);
    }

    /** The callbacks of the client that owns this one; i reports a suspension. */
    public interface Callbacks {
        void i(int cause);
    }
}
