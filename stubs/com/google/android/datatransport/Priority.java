// Stand-in for com.google.android.datatransport.Priority (Google datatransport class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
