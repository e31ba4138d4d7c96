// Stand-in for com.google.android.gms.common.internal.zab (Google Play services base, play-services-base, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.internal;

public class zab {
}
