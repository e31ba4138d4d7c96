// Stand-in for com.google.android.gms.common.api.internal.ListenerHolder (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.api.internal;

public class ListenerHolder {
    public static class ListenerKey {
        public unnamed.MatcherRegistration a;
    }
    /** Delivers one event to a held listener; no member is called here. */
    public interface Notifier {}
    public com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey b;
}
