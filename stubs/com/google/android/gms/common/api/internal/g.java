// Stand-in for com.google.android.gms.common.api.internal.g (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public class g {
    public java.util.concurrent.locks.Lock l;
    public boolean k;
    public com.google.android.gms.common.ConnectionResult j;
    public Object d;
    public Object b;
    public Object i;
    public android.os.Bundle h;
    public void g() {}
    public Object c;
}
